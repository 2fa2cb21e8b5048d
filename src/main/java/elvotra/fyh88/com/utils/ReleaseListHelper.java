/*
 * Builds fixed, hard-coded spec tables from exact string lookups. getReleaseList takes a category,
 * and for one category a subcategory, and returns the ordered list of spec entries. It fills some
 * of those entries with option lists from getValuesList. getSpecialValuesList works on its own and
 * returns values that depend on the category, on an earlier chosen value, or on a third-level
 * category; several values it returns are themselves keys it matches, so a chosen value can be fed
 * back in as name or nextName. No state is kept: every call builds new lists and beans, unmatched
 * keys give an empty list, and null keys that reach an equals or a switch throw
 * NullPointerException.
 */
package elvotra.fyh88.com.utils;

import android.util.Log;

import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布模块下的规格种类名字集合
 */

public class ReleaseListHelper {



    /**
     * 获取大类下的规格数据
     *
     * @param category    一级目录
     * @param subCategory 二级目录
     */
    public static List<ReleaseStandardEntity> getReleaseList(String category, String subCategory) {

        // A new list is built on every call, so callers may change it freely without affecting
        // later calls. An unknown category leaves it empty rather than null.
        List<ReleaseStandardEntity> releaseStandardEntities = new ArrayList<>();
        // A Java switch on a String throws NullPointerException when category is null, so callers
        // must pass a non-null value. Matching is exact and case-sensitive: a label with an extra
        // space falls to default and yields an empty list.
        switch (category) {
            // This category yields six entries, in the order of the add calls below; the returned
            // list keeps that order. Three use 5, one uses 2 and two use 1 as the second argument.
            case "面料专区":
                // Each name added in this method with 5 (编织方式, 成分, 门幅, 排版, 回位) has a matching
                // branch in getSpecialValuesList, and none of them gets a list from getValuesList
                // here. Keep that pairing in mind when adding another entry with 5.
                releaseStandardEntities.add(new ReleaseStandardEntity("编织方式", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("成分", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("门幅", 5, "", null));
                // In every entry built with 2, the third argument equals the first value of the
                // list passed with it, and that value is the one created with the true flag. Here
                // the argument is "g/㎡" and getValuesList("克重") starts with "g/㎡" flagged true.
                // Change both together.
                releaseStandardEntities.add(new ReleaseStandardEntity("克重", 2, "g/㎡", ReleaseListHelper.getValuesList("克重")));
                // Entries with 1 carry an empty third argument and a null list, so any code
                // reading the list of these entries must handle null.
                releaseStandardEntities.add(new ReleaseStandardEntity("规格", 1, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("工厂号", 1, "", null));
                break;
            // This category yields five entries. The first four match the 面料专区 case exactly,
            // including the "克重" list, but the last is 缩水率 instead of 规格 and 工厂号.
            case "坯布/半漂布":
                releaseStandardEntities.add(new ReleaseStandardEntity("编织方式", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("成分", 5, "", null));
                releaseStandardEntities.add(new ReleaseStandardEntity("门幅", 5, "", null));
                // This is a separate getValuesList call from the one above, so each category
                // builds its own list object and beans. Marking a value in one entry's list cannot
                // change another entry built here.
                releaseStandardEntities.add(new ReleaseStandardEntity("克重", 2, "g/㎡", ReleaseListHelper.getValuesList("克重")));
                // Like every entry with 1 in this method, it gets an empty third argument and a
                // null list.
                releaseStandardEntities.add(new ReleaseStandardEntity("缩水率", 1, "", null));
                break;
            case "创意设计":

                // Only this category reads subCategory. It is compared with equals, so a null
                // subCategory throws NullPointerException here but is harmless in every other
                // case.
                if (subCategory.equals("打样花型")) {
                    // This uses the three-argument constructor, so no list is passed in. All
                    // entries built with 1 or 5 in this category use this form.
                    releaseStandardEntities.add(new ReleaseStandardEntity("货号", 1, ""));
                    releaseStandardEntities.add(new ReleaseStandardEntity("尺寸", 1, ""));
                    // 印染工艺 gets the six-value list from getValuesList. Entries with 3 in this
                    // method always receive a getValuesList list, never null.
                    releaseStandardEntities.add(new ReleaseStandardEntity("印染工艺", 3, "", ReleaseListHelper.getValuesList("印染工艺")));
                    // The same name can take a different second argument per category. 门幅 is added
                    // with 5 in the fabric categories but with 2 and "cm" here, and "cm" is the
                    // flagged first value of getValuesList("门幅").
                    releaseStandardEntities.add(new ReleaseStandardEntity("门幅", 2, "cm", ReleaseListHelper.getValuesList("门幅")));
                } else if (subCategory.equals("花型设计")) {

                    //花型设计
                    releaseStandardEntities.add(new ReleaseStandardEntity("套数", 1, ""));
                    // 排版 and 回位 use 5 with no list. getSpecialValuesList answers both names
                    // regardless of category: 定位花 and 散花 for 排版, and 跳接 and 平接 for 回位.
                    releaseStandardEntities.add(new ReleaseStandardEntity("排版", 5, ""));
                    releaseStandardEntities.add(new ReleaseStandardEntity("尺寸", 1, ""));
                    releaseStandardEntities.add(new ReleaseStandardEntity("分辨率", 1, ""));
                    // getValuesList also has a 回位 case, with a different list of three values.
                    // Which list a caller sees depends on which method it asks.
                    releaseStandardEntities.add(new ReleaseStandardEntity("回位", 5, ""));
                    // This subcategory yields six entries, and 印染工艺 is the only one given a list.
                    releaseStandardEntities.add(new ReleaseStandardEntity("印染工艺", 3, "", ReleaseListHelper.getValuesList("印染工艺")));
                } else {
                    // Any subCategory other than the two tested above lands here and gets eight
                    // entries, seven of them with lists from getValuesList.
                    releaseStandardEntities.add(new ReleaseStandardEntity("货号", 1, ""));
                    // An entry with 2: the third argument is "dpi", and getValuesList("分辨率")
                    // returns a single bean, "dpi", flagged true. The list therefore has exactly
                    // one choice.
                    releaseStandardEntities.add(new ReleaseStandardEntity("分辨率", 2, "dpi", ReleaseListHelper.getValuesList("分辨率")));
                    // Every remaining entry in this branch uses 3 together with a list from
                    // getValuesList under the same name.
                    releaseStandardEntities.add(new ReleaseStandardEntity("应用", 3, "", ReleaseListHelper.getValuesList("应用")));
                    releaseStandardEntities.add(new ReleaseStandardEntity("图案", 3, "", ReleaseListHelper.getValuesList("图案")));
                    releaseStandardEntities.add(new ReleaseStandardEntity("衣长", 3, "", ReleaseListHelper.getValuesList("衣长")));
                    releaseStandardEntities.add(new ReleaseStandardEntity("廓形", 3, "", ReleaseListHelper.getValuesList("廓形")));
                    releaseStandardEntities.add(new ReleaseStandardEntity("腰型", 3, "", ReleaseListHelper.getValuesList("腰型")));
                    releaseStandardEntities.add(new ReleaseStandardEntity("领型", 3, "", ReleaseListHelper.getValuesList("领型")));
                }
                // Without this break, the case would fall through into 窗帘家纺 and append its eight
                // entries as well.
                break;
            case "窗帘家纺":

                // This category yields eight entries: 货号 with 1 and no list, then seven entries
                // with 3, each backed by the getValuesList list of the same name.
                releaseStandardEntities.add(new ReleaseStandardEntity("货号", 1, ""));
                // In this category 成分 uses 3 and the eleven-value getValuesList list, whose first
                // value 棉 is flagged true. The fabric categories instead add 成分 with 5 and no
                // list.
                releaseStandardEntities.add(new ReleaseStandardEntity("成分", 3, "", ReleaseListHelper.getValuesList("成分")));
                releaseStandardEntities.add(new ReleaseStandardEntity("面料", 3, "", ReleaseListHelper.getValuesList("面料")));
                releaseStandardEntities.add(new ReleaseStandardEntity("季节", 3, "", ReleaseListHelper.getValuesList("季节")));
                releaseStandardEntities.add(new ReleaseStandardEntity("工艺", 3, "", ReleaseListHelper.getValuesList("工艺")));
                releaseStandardEntities.add(new ReleaseStandardEntity("风格", 3, "", ReleaseListHelper.getValuesList("风格")));
                releaseStandardEntities.add(new ReleaseStandardEntity("图案", 3, "", ReleaseListHelper.getValuesList("图案")));
                releaseStandardEntities.add(new ReleaseStandardEntity("材质", 3, "", ReleaseListHelper.getValuesList("材质")));
                break;
            // This category yields six entries. It reuses the 成分, 面料, 材质, 工艺 and 风格 lists of 窗帘家纺
            // in a different order, and has no 季节 or 图案.
            case "辅料专区":
                releaseStandardEntities.add(new ReleaseStandardEntity("货号", 1, ""));
                releaseStandardEntities.add(new ReleaseStandardEntity("成分", 3, "", ReleaseListHelper.getValuesList("成分")));
                releaseStandardEntities.add(new ReleaseStandardEntity("面料", 3, "", ReleaseListHelper.getValuesList("面料")));
                releaseStandardEntities.add(new ReleaseStandardEntity("材质", 3, "", ReleaseListHelper.getValuesList("材质")));
                releaseStandardEntities.add(new ReleaseStandardEntity("工艺", 3, "", ReleaseListHelper.getValuesList("工艺")));
                releaseStandardEntities.add(new ReleaseStandardEntity("风格", 3, "", ReleaseListHelper.getValuesList("风格")));
                break;
            // This category yields eight entries. Besides the lists shared with the other goods
            // categories, it adds 腰型, 领型 and 袖长.
            case "服装服饰":
                releaseStandardEntities.add(new ReleaseStandardEntity("货号", 1, ""));
                releaseStandardEntities.add(new ReleaseStandardEntity("成分", 3, "", ReleaseListHelper.getValuesList("成分")));
                releaseStandardEntities.add(new ReleaseStandardEntity("面料", 3, "", ReleaseListHelper.getValuesList("面料")));
                releaseStandardEntities.add(new ReleaseStandardEntity("季节", 3, "", ReleaseListHelper.getValuesList("季节")));
                releaseStandardEntities.add(new ReleaseStandardEntity("风格", 3, "", ReleaseListHelper.getValuesList("风格")));
                releaseStandardEntities.add(new ReleaseStandardEntity("腰型", 3, "", ReleaseListHelper.getValuesList("腰型")));
                releaseStandardEntities.add(new ReleaseStandardEntity("领型", 3, "", ReleaseListHelper.getValuesList("领型")));
                releaseStandardEntities.add(new ReleaseStandardEntity("袖长", 3, "", ReleaseListHelper.getValuesList("袖长")));
                break;
            // Unknown categories, including ones that differ only in spacing or script, leave the
            // list empty.
            default:
                break;
        }
        // The method always returns a non-null ArrayList: empty for an unknown category, otherwise
        // four to eight entries depending on the case taken.
        return releaseStandardEntities;
    }


    /**
     * 规格值的区分
     *
     * @param firstName  一级目录
     * @param name       规格名字
     * @param nextName   上级规格值
     * @param secondName 三级目录
     */
    public static List<ReleaseStandardEntity.ValuesListBean> getSpecialValuesList(String firstName,
                                                                                  String name,
                                                                                  String nextName,
                                                                                  String secondName) {
        // The log line runs before any check. String concatenation turns null arguments into the
        // text "null", so this line cannot throw even when a later equals call will.
        Log.i("ElvoTra", "getSpecialValuesList:firstName: " + firstName + "--name:" +
                name + "--nextName:" + nextName + "--secondName:" + secondName);
        // A fresh list per call; every branch only appends to it, and any name that matches no
        // branch leaves it empty.
        List<ReleaseStandardEntity.ValuesListBean> valuesListBeen = new ArrayList<>();
        // This is one if/else-if chain keyed mainly on name, so only the first matching branch
        // runs. A null name throws NullPointerException here. The last branch also tests
        // firstName, so a name listed earlier never reaches it.
        if (name.equals("编织方式")) {
            // firstName is dereferenced inside this branch. If 编织方式 is asked with a category other
            // than these two, the result is empty.
            if (firstName.equals("坯布/半漂布")) {
                // The returned values double as keys. 坯布针织 and 坯布梭织 are name branches further
                // down, and 面料针织 and 面料梭织 are the nextName values tested under 织物组织. Renaming any
                // of them here breaks those lookups.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("坯布针织"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("坯布梭织"));
            } else if (firstName.equals("面料专区")) {
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("面料针织"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("面料梭织"));
            }
        } else if (name.equals("排版")) {
            // This branch ignores firstName, nextName and secondName, so 排版 always yields the same
            // two values.
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("定位花"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("散花"));
        } else if (name.equals("回位")) {

            // Like 排版, this branch always yields the same two values whatever the other arguments
            // are.
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("跳接"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("平接"));
        } else if (name.equals("坯布针织")) {

            // Twelve composition values are returned when the chosen 编织方式 value 坯布针织 is passed
            // back as name. No other argument is consulted.
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("全棉"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("涤纶 人棉"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("锦纶"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("CVC"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T65/C35"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T80/R20"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("麻55/棉45"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("莫代尔"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("天丝"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("竹纤维"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("铜氨纤维"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("亚麻"));
        } else if (name.equals("坯布梭织")) {
            // nextName is only read in a few branches, but here a null nextName throws
            // NullPointerException. Any value other than 经纱 or 纬纱 returns an empty list.
            if (nextName.equals("经纱")) {

                // This list has fourteen values. It is identical, value for value and in the same
                // order, to the 纬纱 list below, so edits must be made to both to keep them aligned.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("C100"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("CVC"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T30/C70"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T35/C65"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T40/C60"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T45/C60"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T50/C50"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T60/C40"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T65/C35"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%T"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%R"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%Modal"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%天丝"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%竹纤维"));
            } else if (nextName.equals("纬纱")) {

                // A copy of the 经纱 list: fourteen values, from C100 through 100%竹纤维.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("C100"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("CVC"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T30/C70"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T35/C65"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T40/C60"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T45/C60"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T50/C50"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T60/C40"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T65/C35"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%T"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%R"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%Modal"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%天丝"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%竹纤维"));
            }
        } else if (name.equals("纱支")) {

            // Eighteen values, in order: ten S values ascending from 12S to 80S, then eight D
            // values ascending from 20D to 200D. No other argument is read.
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("12S"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("16S"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("20S"));

            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("21S"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("30S"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("32S"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("40S"));

            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("50S"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("60S"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("80S"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("20D"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("30D"));

            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("40D"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("50D"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("75D"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100D"));

            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("150D"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("200D"));
        } else if (name.equals("门幅")) {

            // The list is assembled in three steps so that it stays ascending. For 坯布/半漂布 it is
            // 38, then the fifteen shared widths, then 280 and 320, giving eighteen values. For
            // any other category it holds only the fifteen shared widths.
            if (firstName.equals("坯布/半漂布")) {
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("38"));
            }

            // These fifteen widths, from 43/44 to 180, are returned for every category, including
            // a null-free unknown one.
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("43/44"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("47/48"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("50"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("63/64"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("64"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("67/68"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("72"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("90"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("96"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("98"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("105"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("116"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("120"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("150"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("180"));

            // Appended after 180 so that, for 坯布/半漂布, the larger widths follow the shared ones.
            if (firstName.equals("坯布/半漂布")) {
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("280"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("320"));
            }
        } else if (name.equals("克重")) {

            // The same four values, in the same order, as getValuesList("克重"). Here they are built
            // with the one-argument constructor, so the first value is not given the true flag.
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("g/㎡"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("g/m"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("m/m"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("OZ"));
        } else if (name.equals("支数")) {
            // As in the 坯布梭织 branch, a null nextName throws here, and a nextName other than 经支 or
            // 纬支 returns empty.
            if (nextName.equals("经支")) {

                // Eighteen values: twelve S values from 7S to 100S, then six D values from 20D to
                // 150D. The 纬支 list below is identical.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("7S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("10S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("16S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("20S"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("21S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("30S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("32S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("40S"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("45S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("60S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("80S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100S"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("20D"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("30D"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("50D"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("75D"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100D"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("150D"));
            } else if (nextName.equals("纬支")) {

                // A copy of the 经支 list, eighteen values. Keep the two in step when editing.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("7S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("10S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("16S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("20S"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("21S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("30S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("32S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("40S"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("45S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("60S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("80S"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100S"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("20D"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("30D"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("50D"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("75D"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100D"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("150D"));
            }
        } else if (name.equals("织物组织")) {
            // The 坯布/半漂布 branch does not read nextName, so a null nextName is harmless here. The
            // 面料专区 branch below does read it. Any other firstName returns an empty list.
            if (firstName.equals("坯布/半漂布")) {

                // Thirteen weave values, ending with 其他.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("平纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纱卡"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("斜纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("贡缎"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双面斜"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("斜纹贡缎"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("人字斜"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("提花"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双层组织"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("乱纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("毛圈"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("骑兵斜"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他"));
            } else if (firstName.equals("面料专区")) {

                // The result depends on the 编织方式 value chosen earlier. Passing 面料针织 gives fifteen
                // values, passing 面料梭织 gives thirteen, and anything else gives none.
                if (nextName.equals("面料针织")) {
                    // The knitted list is the woven list with 经编 and 纬编 placed in front: 2 + 13 =
                    // 15 values.
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("经编"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纬编"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("平纹"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纱卡"));

                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("斜纹"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("贡缎"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双面斜"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("斜纹贡缎"));

                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("人字斜"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("提花"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双层组织"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("乱纹"));

                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("毛圈"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("骑兵斜"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他"));
                } else if (nextName.equals("面料梭织")) {

                    // The same thirteen values, in the same order, as the 坯布/半漂布 branch above.
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("平纹"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纱卡"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("斜纹"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("贡缎"));

                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双面斜"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("斜纹贡缎"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("人字斜"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("提花"));

                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双层组织"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("乱纹"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("毛圈"));
                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("骑兵斜"));

                    valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他"));
                }
            }
        } else if (name.equals("布边")) {

            // Two values, independent of every other argument.
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("光边"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("毛边"));
        } else if (name.equals("织机")) {

            // Seven values, returned in the order written, regardless of the other arguments.
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("有梭"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("片梭"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("喷水"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("喷气"));

            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("剑杆"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他"));
            valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("大圆机"));
        } else if (firstName.equals("面料专区") && name.equals("成分")) {
            // secondName is read only in this branch, so a null secondName throws here and nowhere
            // else.
            if (secondName.equals("棉纺面料")) {

                // Two values for 棉纺面料.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("95%棉5%氨纶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("100%棉"));
            } else if (secondName.equals("麻纺面料")) {

                // Five values for 麻纺面料, starting with 其他麻.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("黄麻"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("大麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("苎麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("亚麻"));
            } else if (secondName.equals("毛纺面料")) {

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他毛纺"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("羊毛"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("兔毛"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("羊绒"));
            } else if (secondName.equals("化纤面料")) {

                // Seven values for 化纤面料, starting with 其他化纤.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他化纤"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("芳纶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("维纶"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("丙纶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("腈纶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("锦纶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("涤纶"));
            } else if (secondName.equals("人造纤维面料")) {

                // Eleven values for 人造纤维面料, from 人丝 to 天丝.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("人丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("人棉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("莫代尔"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("铜氨"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("大豆纤维"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("竹纤维"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("醋酸面料"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("玉米纤维"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("牛奶丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他人造纤维"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("天丝"));
            } else if (secondName.equals("混纺面料") || secondName.equals("针织面料")) {

                // Both 混纺面料 and 针织面料 receive this same list of thirteen values. Several of the
                // values themselves contain 、 separators within a single string.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("涤棉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("TC布、涤粘"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("TR、锦"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("棉混纺、锦"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("涤混纺、涤氨、锦氨、锦"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("粘混纺、棉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("麻混纺、棉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("粘混纺、麻"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("粘混纺、涤"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("腈混纺、棉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("涤"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("粘混纺、含天丝混纺类、含竹纤维混纺类、涤"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("麻混纺、其他混纺交织"));
            } else {

                // This is the method's only fallback value. An unrecognised secondName under 面料专区
                // 成分 yields one bean, 手动输入, instead of an empty list.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("手动输入"));
            }
        }
        // The method always returns a non-null ArrayList. It can be empty, for example for an
        // unmatched name, for 编织方式 with another category, or for 坯布梭织 with another nextName.
        return valuesListBeen;
    }

    /**
     * @param name 规格名字
     * @return 获取 规格名字对应的规格值
     */
    public static List<ReleaseStandardEntity.ValuesListBean> getValuesList(String name) {
        // A new list and new beans are made on every call, so two entries built from the same name
        // never share list objects.
        List<ReleaseStandardEntity.ValuesListBean> valuesListBeen = new ArrayList<>();

        // A null name throws NullPointerException at this switch. An unknown name falls to default
        // and returns an empty list.
        switch (name) {

            case "成分":
                // Eleven values. The first is built with the two-argument constructor and true,
                // while the rest use the one-argument form.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("棉", true));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("亚麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("真丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("尼龙"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("羊绒"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("蚕丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("涤纶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("兔毛"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("羊毛"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("氨纶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其它"));
                break;
            case "克重":
                // The first value, "g/㎡", is flagged true and matches the third argument that
                // getReleaseList passes for 克重.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("g/㎡", true));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("g/m"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("m/m"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("OZ"));
                break;
            case "编织方式":
                // Four values, none flagged. getSpecialValuesList has its own, category-specific
                // 编织方式 branch with different values.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("梭织"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("针织"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("混纺"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("无纺"));
                break;
            case "面料":
                // Twenty-one fabric values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("牛仔"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("呢料"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("雪纺"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("真丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("欧根纱"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("印花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("绣花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("针织"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("皮草"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("莫代尔"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("棉麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("全棉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("天丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("丝绵"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("亚麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("竹纤维"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("老粗布"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("法兰绒"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("仿真丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("天鹅绒"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("珊瑚绒"));
                break;
            case "季节":
                // The four seasons, in order.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("春"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("夏"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("秋"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("冬"));
                break;
            case "工艺":
                // Forty-three process values, none flagged, in the order written.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("印花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("色织"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("绣花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("提花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("磨毛"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("水洗"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("镂空"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("褶皱"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("染色"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("胶印"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("拉毛"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("平纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("植绒"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("涂层"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("压花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("复合"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("扎染"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("烫金"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("烫银"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("烂花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("烧花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("金葱"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("银葱"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("精纺"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("撒金"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("烫钻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("漂白"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("顺纡"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("贴布绣"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("做旧"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("烫片"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("3D印花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("钉珠"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("砂洗"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("热转印"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("半精纺"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("粗纺"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("磨砂"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("冲孔"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("剪毛"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("拔毛"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("褪色"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("烫图"));

                break;
            case "门幅":
                // Four values, with "cm" flagged true. This matches the "cm" that getReleaseList
                // passes for 门幅 under 打样花型.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("cm", true));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("inch"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("Y"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("m"));
                break;
            case "图案":
                // Seventeen pattern values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("抽象"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("动物纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("格子"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("花卉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("几何"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("卡通"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("民族风"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("佩斯利"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("风景"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("休闲风"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("条纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("珠宝宝石"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("热带"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("趣味"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("迷彩"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("鸟"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("昆虫"));
                break;
            case "材质":
                // Twenty-eight material values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("金属"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("树脂"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("塑料"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("尼龙"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("木质"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("象牙"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("玳瑁"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("涤纶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("玻璃"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("亚克力"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("皮"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("毛"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("革"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("果实"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("植物"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纸质"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("水晶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("棉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纤维"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("人造丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("低弹丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("乳胶丝"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("记忆棉"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("天然乳胶"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("竹炭"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("椰棕"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("海绵"));
                break;

            case "风格":
                // Eleven style values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("休闲"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("通勤"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("田园"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("民族"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("异域"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("朋克"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("摇滚"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("浪漫"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("清新"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("日式"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("简约"));
                break;
            case "腰型":
                // Four values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("中腰"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("高腰"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("宽松腰"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("松紧腰"));
                break;

            case "领型":
                // Four values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("圆领"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("V领"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("立领"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("POLO领"));
                break;

            case "袖长":
                // Five values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("长袖"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("无袖"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("短袖"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("七分袖"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("五分袖"));
                break;

            case "应用":
                // Nine values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("女装"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("男装"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("童装"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("泳装"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("床品"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("窗帘"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("沙发布"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("丝巾"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("箱包"));
                break;
            case "衣长":
                // Three values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("短款"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("中长款"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("长款"));
                break;
            case "廓形":
                // Seven values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("A型"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("O型"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("T型"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("H型"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("V型"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("X型"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("Y型"));
                break;
            case "印染工艺":
                // Six values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("数码印花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("仿数码印花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纸转移印花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("吊印印花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("圆网印花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("平网印花"));
                break;
            case "分辨率":
                // A one-value list whose only value, "dpi", is flagged true and equals the third
                // argument getReleaseList passes for 分辨率.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("dpi", true));
                break;
            case "回位":
                // Three values. getSpecialValuesList returns different values, 跳接 and 平接, for the
                // same name.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("四方连续"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("二方连续"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("独幅"));
                break;
            case "尺寸":
                // A one-value list, "cm", flagged true.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("cm", true));
                break;
            case "弹力":
                // Five values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("无弹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("经弹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纬弹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("四面弹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("高弹纤维"));

                break;
            case "组织":
                // Eleven values, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("平纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("2/1斜纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("3/1斜纹"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双面斜"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("灯心绒"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("人字斜"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("直贡"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("横贡"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("方格"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双层"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("提花"));
                break;
            case "底布":
                // Twenty-eight values ending with 其他, none flagged.
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("双绉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("75D雪纺珠"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("50D真丝绉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("纤纤纱"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("30D真丝绉"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("桑花绉"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("韩国麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("平纹麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("华丽纱"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("5075缎面雪纺绉"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("50D缎面雪纺"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("泡泡色丁"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("冰雨纱"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("冰丝麻"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("玻璃纱"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("美人条"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("意大利细条"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("泡泡珠"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("绉花缎"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("玲珑麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("乱麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("仿麻"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("剪花"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("树皮皱"));

                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("蜂窝麻格子"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("75D雪纺"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("美丽缎"));
                valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean("其他"));
                break;
            // Any name not listed above, including one with different spacing, returns an empty
            // list rather than null.
            default:
                break;
        }

        // The returned ArrayList is owned by the caller. Getting a fresh list on the next call
        // means changes made to this one are never seen again.
        return valuesListBeen;
    }
}
