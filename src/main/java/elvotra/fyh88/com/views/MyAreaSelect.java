/*
 * Shows a three-column province, city and county picker filled from three JSON asset files.
 * Construction parses the assets with Gson, inflates the layout and fills each column. Finishing a
 * scroll in the province column refills the city and county columns, and finishing in the city
 * column refills the county column. Each of the three column listeners then reports the names and
 * codes of all three columns to the registered OnSelectListener. Child lists are found by a linear
 * scan on parent code, and an empty result becomes one blank entry. setCityAddress relies on the
 * provinces list that getProvinces builds during init.
 */
package elvotra.fyh88.com.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.AddressModuleEntity;
import elvotra.fyh88.com.entity.NewAreas;
import elvotra.fyh88.com.entity.NewCitits;
import elvotra.fyh88.com.entity.NewProvinces;
import elvotra.fyh88.com.utils.FileUtil;

import java.util.ArrayList;

public class MyAreaSelect extends LinearLayout {

    public OnSelectListener getmSelectListener() {
        return mSelectListener;
    }

    public void setmSelectListener(OnSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    /**
     * May stay null; each column listener checks it before reporting, so no callback is made until
     * one is set.
     */
    private OnSelectListener mSelectListener;
    private ScrollerPicker provincePicker;//省
    private ScrollerPicker cityPicker;//市
    private ScrollerPicker counyPicker;//县

    /**
     * Parsed once by readdatasResuorce before any lookup; every later list is built from these
     * three objects.
     */
    private NewAreas newAreas;
    private NewCitits newCitits;
    private NewProvinces newProvinces;
    /**
     * Each lookup replaces these with a new list rather than clearing them, so a list already
     * given to a picker is not changed afterwards.
     */
    private ArrayList<AddressModuleEntity> selectedAreas;
    private ArrayList<AddressModuleEntity> selectedCities;
    /**
     * Filled by getProvinces in the same order as the province column, so a column position is
     * also an index into this list.
     */
    private ArrayList<AddressModuleEntity> provinces;

    public MyAreaSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public MyAreaSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyAreaSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyAreaSelect(Context context) {
        super(context);
        init(context);
    }

    /**
     * Data is read first because every setData argument comes from the parsed assets, and the
     * layout must be inflated before findViewById can find the three pickers.
     */
    private void init(Context context) {
        readdatasResuorce();
        inflate(context, R.layout.layout_citypicker, this);

        provincePicker = (ScrollerPicker) findViewById(R.id.province);
        cityPicker = (ScrollerPicker) findViewById(R.id.city);
        counyPicker = (ScrollerPicker) findViewById(R.id.regin);

        provincePicker.setOnSelectListener(new ProvinceListener());
        cityPicker.setOnSelectListener(new CityListener());
        counyPicker.setOnSelectListener(new CounyListener());

        provincePicker.setData(getProvinces());
        provincePicker.setDefault(0);

        // The starting city column holds the children of the fixed code "110000" and the starting
        // county column those of "110100".
        cityPicker.setData(getCityNames("110000"));
        cityPicker.setDefault(0);
        counyPicker.setData(readDefaultCounies("110100"));
        counyPicker.setDefault(0);
    }
    /*
     * 读取全部省份
     */

    public ArrayList<AddressModuleEntity> getProvinces() {
        // Copies each province's name and code into a fresh list and replaces the provinces field,
        // which setCityAddress searches by name.
        provinces = new ArrayList<>();
        for (int i = 0; i < newProvinces.getProvinces().size(); i++) {
            AddressModuleEntity addressModuleEntity = new AddressModuleEntity();
            addressModuleEntity.setName(newProvinces.getProvinces().get(i).getName());
            addressModuleEntity.setCode(newProvinces.getProvinces().get(i).getCode());
            provinces.add(addressModuleEntity);
        }
        Log.i("TAG", provinces.toString());
        return provinces;
    }
    /**
     * Each asset is read as one string and parsed into its wrapper type; the full JSON text is
     * logged after each parse.
     */
    private void readdatasResuorce() {
        String provinceJson = FileUtil.getFromAssets(getContext(), "provinces.json");
        String citiesJson = FileUtil.getFromAssets(getContext(), "cities.json");
        String areasJson = FileUtil.getFromAssets(getContext(), "areas.json");
        // 将JSON串转化为Object对象
        newProvinces = new Gson().fromJson(provinceJson, new TypeToken<NewProvinces>() {
        }.getType());
        Log.i("ElvoTra", "readdatasResuorce: " + provinceJson);
        newCitits = new Gson().fromJson(citiesJson, new TypeToken<NewCitits>() {
        }.getType());
        Log.i("ElvoTra", "readdatasResuorce: " + citiesJson);
        newAreas = new Gson().fromJson(areasJson, new TypeToken<NewAreas>() {
        }.getType());
        Log.i("ElvoTra", "readdatasResuorce: " + areasJson);
    }

    /**
     * 市
     */
    class CityListener implements ScrollerPicker.OnSelectListener {

        @Override
        public void endSelect(int id, String text, String code) {
            if (readDefaultCounies(code) == null)
                return;
            // The county column is rebuilt from the chosen city's code and set to index 0 before
            // the listener is told, so the reported county belongs to the new city.
            counyPicker.setData(readDefaultCounies(code));
            counyPicker.setDefault(0);
            if (mSelectListener != null)
                mSelectListener.selected(getSelectCity(), getSelectCode());
        }

        @Override
        public void selecting(int id, String text, String code) {
        }
    }

    /**
     * 县
     */
    class CounyListener implements ScrollerPicker.OnSelectListener {

        /**
         * A county choice changes no other column; it only reports the current selection.
         */
        @Override
        public void endSelect(int id, String text, String code) {
            if (mSelectListener != null)
                mSelectListener
                        .selected(getSelectCity(), getSelectCode());
        }

        @Override
        public void selecting(int id, String text, String code) {
        }
    }

    /**
     * 省
     */
    class ProvinceListener implements ScrollerPicker.OnSelectListener {

        @Override
        public void endSelect(int id, String text, String code) {
            // An end of scroll with empty text or a null code is ignored, so the city and county
            // columns keep their contents.
            if (text.equals("") || text == null || code == null)
                return;
            // 刷新市
            cityPicker.setData(getCityNames(code));
            cityPicker.setDefault(0);

            Log.i("ElvoTra", "111111: " + getCityNames(code));
            // 刷新县
            if (getCityNames(code)==null){
                counyPicker.setData(null);
            }else {
                // Counties come from the first city of the new province. A province with no cities
                // gives the blank entry with code " ", and that lookup then gives the blank county
                // unless some area has " " as its parent code.
                counyPicker.setData(readDefaultCounies(getCityNames(code).get(0).getCode()));
            }

            counyPicker.setDefault(0);
            if (mSelectListener != null)
                mSelectListener
                        .selected(getSelectCity(), getSelectCode());
        }

        @Override
        public void selecting(int id, String text, String code) {
        }
    }

    /*
     * 读取默认县,传入politicalCode
     */
    private ArrayList<AddressModuleEntity> readDefaultCounies(String politicalCode) {
        // Keeps, in asset order, every area whose parent code equals politicalCode;
        // TextUtils.equals treats two nulls as equal.
        selectedAreas = new ArrayList<>();
        for (int i = 0; i < newAreas.getAreas().size(); i++) {
            if (TextUtils.equals(newAreas.getAreas().get(i).getParent_code(), politicalCode)) {
                AddressModuleEntity addressModuleEntity = new AddressModuleEntity();
                addressModuleEntity.setName(newAreas.getAreas().get(i).getName());
                addressModuleEntity.setCode(newAreas.getAreas().get(i).getCode());
                selectedAreas.add(addressModuleEntity);
            }
        }
        // No match gives one entry named " " with code " ", so the column always has a row;
        // getPosition trims it, so it matches an empty or blank name.
        if (selectedAreas.size() == 0) {
            AddressModuleEntity addressModuleEntity = new AddressModuleEntity();
            addressModuleEntity.setName(" ");
            addressModuleEntity.setCode(" ");
            selectedAreas.add(addressModuleEntity);
        }
        return selectedAreas;
    }

    /*
     * 根据省Id的到市
     */
    private ArrayList<AddressModuleEntity> getCityNames(String provinceCode) {
        // Works like readDefaultCounies but over cities, with the same one-entry blank fallback.
        selectedCities = new ArrayList<>();
        for (int i = 0; i < newCitits.getCities().size(); i++) {
            if (TextUtils.equals(newCitits.getCities().get(i).getParent_code(), provinceCode)) {
                AddressModuleEntity addressModuleEntity = new AddressModuleEntity();
                addressModuleEntity.setName(newCitits.getCities().get(i).getName());
                addressModuleEntity.setCode(newCitits.getCities().get(i).getCode());
                selectedCities.add(addressModuleEntity);
            }
        }

        if (selectedCities.size()==0){
            AddressModuleEntity addressModuleEntity = new AddressModuleEntity();
            addressModuleEntity.setName(" ");
            addressModuleEntity.setCode(" ");
            selectedCities.add(addressModuleEntity);
        }
        return selectedCities;
    }


    /*
     * 地址选择监听接口
     */

    public interface OnSelectListener {
        /**
         * 选择地址之后的回调,按行政的顺序来
         *
         * @param selectAddress
         */
        public void selected(String[] selectAddress, String[] selectCodes);
    }

    /**
     * 设置默认地址<br>
     * 地址采用省-市-县的格式<br>
     * 地址中间用一个-分开
     *
     * @param address
     */
    public void setCityAddress(String address) {
        if (TextUtils.isEmpty(address))
            return;
        // String.split drops trailing empty parts, so "a-b-c" gives three parts, while "a-b-"
        // gives two and is rejected like "a-b-c-d".
        String[] dizhi = address.split("-");
        if (dizhi.length != 3) {
            // 证明地址格式有问题
            Log.e("---", "length!=3 ");
            return;
        }
        // Only the province must match; an unknown province stops the call with nothing changed,
        // while an unknown city or county falls back to index 0.
        int provinceid = getPosition(provinces, dizhi[0]);
        if (provinceid < 0) {
            Log.e("---", "province position <0");
            return;
        }
        provincePicker.setDefault(provinceid);
        // Cities are looked up through provinces because the province column uses the same order.
        ArrayList<AddressModuleEntity> cities = getCityNames(provinces.get(provinceid).getCode());
        cityPicker.setData(cities);
        int cityid = getPosition(cities, dizhi[1]);
        if (cityid < 0)
            cityid = 0;
        cityPicker.setDefault(cityid);
        ArrayList<AddressModuleEntity> counties = readDefaultCounies(cities.get(cityid).getCode());
        counyPicker.setData(counties);
        int counctyid = getPosition(counties, dizhi[2]);
        if (counctyid < 0)
            counctyid = 0;
        counyPicker.setDefault(counctyid);
    }

    /*****
     * 在arraylist中获得当前对象的位置，如果不存在，则返回-1
     *
     * @param
     * @param name
     * @return name存在，则返回name在list中的位置  ，否则返回 -1
     */
    private static int getPosition(ArrayList<AddressModuleEntity> list,
                                   String name) {
        // Compares names after trimming both sides and returns the first match, so " abc " matches
        // "abc".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().trim().equals(name.trim())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取选择地址<br>
     * 例如 返回字符串数组[河北,廊坊,广阳]
     *
     * @return
     */
    public String[] getSelectCity() {
        // The order is province, city, county, read from each column's current selection.
        return new String[]{provincePicker.getSelectedText(), cityPicker.getSelectedText(), counyPicker.getSelectedText()};
    }

    /**
     * 获取选择地址<br>
     * 例如 返回字符串数组[130000,131000,131002]
     *
     * @return
     */
    public String[] getSelectCode() {
        // Codes come in the same order as getSelectCity; a column showing the blank fallback
        // reports " ".
        return new String[]{provincePicker.getSelectedCode(), cityPicker.getSelectedCode(), counyPicker.getSelectedCode()};
    }



}
