package elvotra.fyh88.com.utils;

import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.List;

/**
 * Older names for ReleaseListHelper.getReleaseList: the attribute rows of a category, by its first
 * and second level names. Each call returns a new list.
 */
public class SpecificationUtils {

    public static List<ReleaseStandardEntity> getStandards(String firstName, String secondName) {
        return ReleaseListHelper.getReleaseList(firstName, secondName);
    }

    public static List<ReleaseStandardEntity> parse(String firstName, String secondName) {
        return ReleaseListHelper.getReleaseList(firstName, secondName);
    }
}
