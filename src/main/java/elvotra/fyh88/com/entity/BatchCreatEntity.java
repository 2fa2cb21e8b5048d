/*
 * Carries one specification for batch creation as three plain strings: the specification name, its
 * values and a memo. None of them is parsed or checked here. The no-arg constructor leaves all
 * three null.
 */
package elvotra.fyh88.com.entity;

public class BatchCreatEntity {

    private String specificationName;

    /**
     * Kept as a single string, so any list of several values stays in whatever joined form the
     * caller wrote.
     */
    private String specificationValues;

    private String memo;

    public BatchCreatEntity() {
    }

    /**
     * Sets all three fields at once, in the order name, values, memo.
     */
    public BatchCreatEntity(String specificationName, String specificationValues, String memo) {
        this.specificationName = specificationName;
        this.specificationValues = specificationValues;
        this.memo = memo;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getSpecificationValues() {
        return specificationValues;
    }

    public void setSpecificationValues(String specificationValues) {
        this.specificationValues = specificationValues;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
