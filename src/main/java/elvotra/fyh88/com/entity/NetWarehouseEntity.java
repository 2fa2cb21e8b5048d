/*
 * A recursive key-value tree under one root; a node's children list stays null unless it is
 * filled, so walking the tree needs a check at each level.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//服务器返回的样品仓库详情：键值树
public class NetWarehouseEntity {

    private FabricInfoBean fabricInfo;

    public FabricInfoBean getFabricInfo() {
        return fabricInfo;
    }

    //每个节点可再含子节点
    public static class FabricInfoBean {
        private String keyName;
        private String value;
        private List<FabricInfoBean> children;

        public String getKeyName() {
            return keyName;
        }

        public String getValue() {
            return value;
        }

        public List<FabricInfoBean> getChildren() {
            return children;
        }
    }
}
