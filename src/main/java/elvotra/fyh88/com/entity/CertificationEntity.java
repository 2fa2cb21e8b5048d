/*
 * Wraps the certification record in one reference field that can be null, so getCertification()
 * must be checked before reading status or type.
 */
package elvotra.fyh88.com.entity;

//实名认证信息实体类，未认证时 certification 为 null
public class CertificationEntity {

    private CertificationBean certification;

    public CertificationBean getCertification() {
        return certification;
    }

    /**
     * Status and type are bare int codes. An unset int reads 0, which matches none of the listed
     * codes.
     */
    public static class CertificationBean {
        private int status; // 1 待审核 2 已认证 3 认证失败
        private int type; // 1 个人 2 企业 3 经销商
        private String applicantName;
        private String businessLicenseNumber;

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getBusinessLicenseNumber() {
            return businessLicenseNumber;
        }
    }
}
