/*
 * One page of the sample warehouse list: totalPageCount says how many pages exist and
 * fabricInfoList carries this page's fabric entries, each read-only through getters.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//样品仓库列表（各字段为面料信息的拼音缩写）
public class WarehouseListEntity {

    /**
     * Defaults to 0, and the list to null, when the fields are never set, so callers check both
     * before paging.
     */
    private int totalPageCount;
    private List<FabricInfoListBean> fabricInfoList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<FabricInfoListBean> getFabricInfoList() {
        return fabricInfoList;
    }

    public static class FabricInfoListBean {

        /**
         * The id is kept as a String, unlike the int ids in the works list.
         */
        private String id;
        private String cpmc;  //成品名称
        private String cpbh;  //成品编号
        private String cptp;  //成品图片，逗号分隔
        private String ypmc;  //样品名称
        private String gcmc;  //工厂名称
        private String jggy;  //加工工艺

        public String getId() {
            return id;
        }

        public String getCpmc() {
            return cpmc;
        }

        public String getCpbh() {
            return cpbh;
        }

        public String getCptp() {
            return cptp;
        }

        public String getYpmc() {
            return ypmc;
        }

        public String getGcmc() {
            return gcmc;
        }

        public String getJggy() {
            return jggy;
        }
    }
}
