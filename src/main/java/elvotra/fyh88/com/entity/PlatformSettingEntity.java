/*
 * Wraps a single PlatformSettingBean that holds platform-wide settings. These are whether a seller
 * needs certification before creating a product, the current Android app version and download URL,
 * the current iOS app version and a string of disabled app features. The outer object only holds
 * the reference, so the caller must read getPlatformSetting() and handle null before reading any
 * setting.
 */
package elvotra.fyh88.com.entity;

public class PlatformSettingEntity {

    /**
     * Null until setPlatformSetting is called. Every caller that dereferences it needs a null
     * check.
     */
    private PlatformSettingBean platformSetting;

    public PlatformSettingBean getPlatformSetting() {
        return platformSetting;
    }

    public void setPlatformSetting(PlatformSettingBean platformSetting) {
        this.platformSetting = platformSetting;
    }

    /**
     * Static, so a bean can be created without an outer PlatformSettingEntity instance and
     * attached later through the setter.
     */
    public static class PlatformSettingBean {
        private boolean doNeedSellerHaveCertificationBeforeCreatingProduct;
        /**
         * Both version values are plain strings or objects, and nothing here compares them with
         * the installed app version.
         */
        private String currentAndroidAppVersion;
        private String currentAndroidAppDownloadUrl;
        /**
         * Typed as Object, so it holds whatever value is assigned, including null. Readers must
         * check its runtime type before using it as text or a number.
         */
        private Object currentIOSAppVersion;
        /**
         * A single string. Nothing here splits it into separate features, so any parsing of
         * individual entries happens in the caller.
         */
        private String currentAppDisabledFeatures;

        /**
         * The flag defaults to false, so no certification is required until it is set to true.
         */
        public boolean isDoNeedSellerHaveCertificationBeforeCreatingProduct() {
            return doNeedSellerHaveCertificationBeforeCreatingProduct;
        }

        public void setDoNeedSellerHaveCertificationBeforeCreatingProduct(boolean doNeedSellerHaveCertificationBeforeCreatingProduct) {
            this.doNeedSellerHaveCertificationBeforeCreatingProduct = doNeedSellerHaveCertificationBeforeCreatingProduct;
        }

        public String getCurrentAndroidAppVersion() {
            return currentAndroidAppVersion;
        }

        public void setCurrentAndroidAppVersion(String currentAndroidAppVersion) {
            this.currentAndroidAppVersion = currentAndroidAppVersion;
        }

        public String getCurrentAndroidAppDownloadUrl() {
            return currentAndroidAppDownloadUrl;
        }

        public void setCurrentAndroidAppDownloadUrl(String currentAndroidAppDownloadUrl) {
            this.currentAndroidAppDownloadUrl = currentAndroidAppDownloadUrl;
        }

        public Object getCurrentIOSAppVersion() {
            return currentIOSAppVersion;
        }

        public void setCurrentIOSAppVersion(Object currentIOSAppVersion) {
            this.currentIOSAppVersion = currentIOSAppVersion;
        }

        public String getCurrentAppDisabledFeatures() {
            return currentAppDisabledFeatures;
        }

        public void setCurrentAppDisabledFeatures(String currentAppDisabledFeatures) {
            this.currentAppDisabledFeatures = currentAppDisabledFeatures;
        }
    }
}
