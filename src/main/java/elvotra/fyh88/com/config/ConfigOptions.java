package elvotra.fyh88.com.config;

/**
 * Addresses and fixed account ids shared by the screens.
 */
public class ConfigOptions {
    /**
     * The backend's base address, without a trailing slash; paths such as "/item/" + id are
     * appended to it. Read from the system property "elvotra.server" so that runs and tests can
     * point the app at another host.
     */
    public static final String SERVER = System.getProperty("elvotra.server", "https://shop.example");

    /**
     * Account (IM) id of the flower-design shop. Its goods in "创意设计/花型设计" are ordered
     * through the design-proofing flow.
     */
    public static final String HXID = "2";

    /**
     * Account id of the shop whose "坯布/半漂布" fabrics are offered as base cloth.
     */
    public static final String FABRICID = "3";
}
