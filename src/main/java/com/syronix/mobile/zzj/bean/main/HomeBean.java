/*
 * Groups one aggregate record into nested bean types: a user list, one garden record, the newest
 * BotanyDetail.ListBean entry, grouped images, fruit quality figures, task counters,
 * certifications, equipment and a pair of message counters. The code holds state only. Each field
 * has a getter and a setter, and they read or store the reference as is, with no copying, no
 * validation and no required order between calls. The only exceptions are FruitQualityBean's
 * getName, getUnit and getValue, which turn null into an empty string. Three nested types
 * implement Serializable: EquipListBean, GardenInfoBean and ImgListBean; HomeBean and the other
 * nested types do not.
 */
package com.syronix.mobile.zzj.bean.main;

import com.google.gson.internal.LinkedTreeMap;
import com.syronix.mobile.zzj.bean.task.BotanyDetail;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null. A
 * caller that reads a fresh instance must null-check each getter's result before using it.
 */
public class HomeBean {
    /**
     * Declared as Object, so nothing here fixes its runtime type. Code that reads it through
     * getList has to check and cast it, and a wrong cast fails only at that point, with
     * ClassCastException.
     */
    private Object list;
    private List<UserInfoBean> userInfo;
    /**
     * Reuses the ListBean type nested in BotanyDetail rather than a bean of this class, so any
     * change to that type changes what this field holds. Like gardenInfo and msgCount, it holds a
     * single object where most other parts are lists.
     */
    private BotanyDetail.ListBean newestRecord;
    private GardenInfoBean gardenInfo;
    /**
     * Each element is a LinkedTreeMap from a String to a list of ImgListBean. The outer list,
     * each inner list and each map may be null, because nothing here fills them.
     */
    private List<LinkedTreeMap<String, List<ImgListBean>>> imgList;
    private List<FruitQualityBean> fruitQuality;
    private List<PeriodTaskListBean> periodTaskList;
    private List<AuthenticationBean> authentication;
    private List<EquipListBean> equipList;
    private MsgCount msgCount;

    public MsgCount getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(MsgCount msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's state. The same holds for every list getter in this class.
     */
    public List<UserInfoBean> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<UserInfoBean> userInfo) {
        this.userInfo = userInfo;
    }

    public List<FruitQualityBean> getFruitQuality() {
        return fruitQuality;
    }

    public void setFruitQuality(List<FruitQualityBean> fruitQuality) {
        this.fruitQuality = fruitQuality;
    }

    public GardenInfoBean getGardenInfo() {
        return gardenInfo;
    }

    public void setGardenInfo(GardenInfoBean gardenInfo) {
        this.gardenInfo = gardenInfo;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public BotanyDetail.ListBean getNewestRecord() {
        return newestRecord;
    }

    public void setNewestRecord(BotanyDetail.ListBean newestRecord) {
        this.newestRecord = newestRecord;
    }

    /**
     * To reach one image, a caller goes from list index to map key to inner list index, with a
     * null check at each level. The map is Gson's LinkedTreeMap, which iterates its keys in
     * insertion order.
     */
    public List<LinkedTreeMap<String, List<ImgListBean>>> getImgList() {
        return imgList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getImgList.
     */
    public void setImgList(List<LinkedTreeMap<String, List<ImgListBean>>> imgList) {
        this.imgList = imgList;
    }

    public List<EquipListBean> getEquipList() {
        return equipList;
    }

    public void setEquipList(List<EquipListBean> equipList) {
        this.equipList = equipList;
    }

    public List<AuthenticationBean> getAuthentication() {
        return authentication;
    }

    public void setAuthentication(List<AuthenticationBean> authentication) {
        this.authentication = authentication;
    }

    public List<PeriodTaskListBean> getPeriodTaskList() {
        return periodTaskList;
    }

    public void setPeriodTaskList(List<PeriodTaskListBean> periodTaskList) {
        this.periodTaskList = periodTaskList;
    }

    /**
     * Three independent int counters. Nothing here checks that they are non-negative or that they
     * add up to any total, and a counter that was never set reads as 0, the same as a real zero.
     */
    public static class PeriodTaskListBean {
        private int delayedTask;
        private int doingTask;
        private int finishedTask;

        public int getDelayedTask() {
            return delayedTask;
        }

        public void setDelayedTask(int delayedTask) {
            this.delayedTask = delayedTask;
        }

        public int getFinishedTask() {
            return finishedTask;
        }

        public void setFinishedTask(int finishedTask) {
            this.finishedTask = finishedTask;
        }

        public int getDoingTask() {
            return doingTask;
        }

        public void setDoingTask(int doingTask) {
            this.doingTask = doingTask;
        }
    }

    /**
     * Serializable without a serialVersionUID, so the JVM computes one from the class's members.
     * Adding, removing or retyping a member changes that value, and objects serialized before the
     * change then fail to read back with InvalidClassException.
     */
    public static class EquipListBean implements Serializable {
        private String eqNo;

        /**
         * createTime is a long here, while GardenInfoBean and ImgListBean keep their creation
         * times as Strings, so a value can't move between them without conversion.
         */
        private long createTime;
        private String gardenId;
        /**
         * isvideo and state are plain ints with no range check. A value that was never set reads
         * as 0.
         */
        private int isvideo;
        private int state;
        private String eqName;
        private String gardenName;
        private String eqId;

        public String getEqNo() {
            return eqNo;
        }

        public void setEqNo(String eqNo) {
            this.eqNo = eqNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getGardenId() {
            return gardenId;
        }

        public void setGardenId(String gardenId) {
            this.gardenId = gardenId;
        }

        public int getIsvideo() {
            return isvideo;
        }

        public void setIsvideo(int isvideo) {
            this.isvideo = isvideo;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getEqName() {
            return eqName;
        }

        public void setEqName(String eqName) {
            this.eqName = eqName;
        }

        public String getGardenName() {
            return gardenName;
        }

        public void setGardenName(String gardenName) {
            this.gardenName = gardenName;
        }

        public String getEqId() {
            return eqId;
        }

        public void setEqId(String eqId) {
            this.eqId = eqId;
        }
    }


    /**
     * Two independent int counters, weidu and yidu, each 0 until its setter runs. Nothing here
     * relates one to the other.
     */
    public static class MsgCount {
        private int weidu;
        private int yidu;

        public int getWeidu() {
            return weidu;
        }

        public void setWeidu(int weidu) {
            this.weidu = weidu;
        }

        public int getYidu() {
            return yidu;
        }

        public void setYidu(int yidu) {
            this.yidu = yidu;
        }
    }

    /**
     * Every field is a String, including the ids, so comparing users or gardens must use equals,
     * not ==.
     */
    public static class UserInfoBean {
        private String userId;
        private String gardenId;
        /**
         * This is the only field whose name starts with a capital letter, yet its accessors use
         * the usual getJurisdiction and setJurisdiction form. Tools that go by field name see
         * Jurisdiction, while JavaBeans introspection sees the property jurisdiction.
         */
        private String Jurisdiction;
        private String account;
        private String userName;
        private String headJpg;
        private String gardenName;
        private String roleId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGardenId() {
            return gardenId;
        }

        public void setGardenId(String gardenId) {
            this.gardenId = gardenId;
        }

        public String getJurisdiction() {
            return Jurisdiction;
        }

        /**
         * The parameter has the same name as the field, so the this qualifier is what makes the
         * assignment reach the field. Without it, the parameter would only be assigned to itself.
         */
        public void setJurisdiction(String Jurisdiction) {
            this.Jurisdiction = Jurisdiction;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadJpg() {
            return headJpg;
        }

        public void setHeadJpg(String headJpg) {
            this.headJpg = headJpg;
        }

        public String getGardenName() {
            return gardenName;
        }

        public void setGardenName(String gardenName) {
            this.gardenName = gardenName;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }
    }

    /**
     * Serializable without a serialVersionUID, so changing its members changes the computed
     * version, just as in EquipListBean. Of its 36 fields only state is an int. All others,
     * including area, cropPrice, output, treeAge and createTime, are Strings, so any caller that
     * needs a number or a date must parse the text and handle null or malformed values itself.
     */
    public static class GardenInfoBean implements Serializable {
        private String cropName;
        private String city;
        private String treeAge;
        private String gardenId;
        private String cityCode;
        /**
         * An unset state reads as 0, so "never set" can't be told apart from a real value of 0.
         */
        private int state;
        private String corpFeatures;
        private String area;
        private String county;
        private String technician;
        private String plantHis;
        private String waterConstruction;
        private String landHigt;
        private String pestRecord;
        private String countyCode;
        private String plantScale;
        private String province;
        private String userName;
        private String createTime;
        private String growthCycle;
        private String cropPrice;
        /**
         * lngLat is a single String, and no code here splits or checks it.
         */
        private String lngLat;
        private String gardenName;
        private String batch;
        private String peroidName;
        private String landType;
        private String manageRecord;
        private String management;
        private String provinceCode;
        private String peroidId;
        private String cropId;
        private String roadJpg;
        private String treeJpg;
        private String region;
        private String address;
        private String output;

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTreeAge() {
            return treeAge;
        }

        public void setTreeAge(String treeAge) {
            this.treeAge = treeAge;
        }

        public String getGardenId() {
            return gardenId;
        }

        public void setGardenId(String gardenId) {
            this.gardenId = gardenId;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCorpFeatures() {
            return corpFeatures;
        }

        public void setCorpFeatures(String corpFeatures) {
            this.corpFeatures = corpFeatures;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getTechnician() {
            return technician;
        }

        public void setTechnician(String technician) {
            this.technician = technician;
        }

        public String getPlantHis() {
            return plantHis;
        }

        public void setPlantHis(String plantHis) {
            this.plantHis = plantHis;
        }

        public String getWaterConstruction() {
            return waterConstruction;
        }

        public void setWaterConstruction(String waterConstruction) {
            this.waterConstruction = waterConstruction;
        }

        public String getLandHigt() {
            return landHigt;
        }

        public void setLandHigt(String landHigt) {
            this.landHigt = landHigt;
        }

        public String getPestRecord() {
            return pestRecord;
        }

        public void setPestRecord(String pestRecord) {
            this.pestRecord = pestRecord;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getPlantScale() {
            return plantScale;
        }

        public void setPlantScale(String plantScale) {
            this.plantScale = plantScale;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGrowthCycle() {
            return growthCycle;
        }

        public void setGrowthCycle(String growthCycle) {
            this.growthCycle = growthCycle;
        }

        public String getCropPrice() {
            return cropPrice;
        }

        public void setCropPrice(String cropPrice) {
            this.cropPrice = cropPrice;
        }

        public String getLngLat() {
            return lngLat;
        }

        public void setLngLat(String lngLat) {
            this.lngLat = lngLat;
        }

        public String getGardenName() {
            return gardenName;
        }

        public void setGardenName(String gardenName) {
            this.gardenName = gardenName;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getPeroidName() {
            return peroidName;
        }

        public void setPeroidName(String peroidName) {
            this.peroidName = peroidName;
        }

        public String getLandType() {
            return landType;
        }

        public void setLandType(String landType) {
            this.landType = landType;
        }

        public String getManageRecord() {
            return manageRecord;
        }

        public void setManageRecord(String manageRecord) {
            this.manageRecord = manageRecord;
        }

        public String getManagement() {
            return management;
        }

        public void setManagement(String management) {
            this.management = management;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getPeroidId() {
            return peroidId;
        }

        public void setPeroidId(String peroidId) {
            this.peroidId = peroidId;
        }

        public String getCropId() {
            return cropId;
        }

        public void setCropId(String cropId) {
            this.cropId = cropId;
        }

        public String getRoadJpg() {
            return roadJpg;
        }

        public void setRoadJpg(String roadJpg) {
            this.roadJpg = roadJpg;
        }

        public String getTreeJpg() {
            return treeJpg;
        }

        public void setTreeJpg(String treeJpg) {
            this.treeJpg = treeJpg;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOutput() {
            return output;
        }

        public void setOutput(String output) {
            this.output = output;
        }
    }

    /**
     * The only bean here whose getters do any work: name, unit and value never come back null,
     * while id and batch can.
     */
    public static class FruitQualityBean {
        private String name;
        private String unit;
        private String id;
        private String batch;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Substitutes "" for a null unit on read without changing the field. After setUnit(null),
         * getUnit() returns "", but the stored unit is still null, so anything that reads the
         * field directly, such as a serializer working by field, still sees null.
         */
        public String getUnit() {
            return unit == null?"":unit;
        }

        /**
         * Stores whatever it is given, null included. The empty-string rule applies only on the
         * read side.
         */
        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        /**
         * Same rule as getUnit. With name null, value "12" and unit "kg", getName() + getValue() +
         * getUnit() gives "12kg" instead of text that starts with "null", which plain string
         * concatenation of a null field would produce.
         */
        public String getName() {
            return name == null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A null value reads back as "", so a caller can't tell an unset value from one explicitly
         * set to "". Code that needs that difference must track it some other way.
         */
        public String getValue() {
            return value == null?"":value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Both fields are Strings with no default and no null substitution, so either may be null on a
     * fresh instance.
     */
    public static class AuthenticationBean {
        private String certification;
        private String certification_name;

        public String getCertification() {
            return certification;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }

        /**
         * The accessor keeps the underscore, so JavaBeans introspection reports the property as
         * certification_name.
         */
        public String getCertification_name() {
            return certification_name;
        }

        public void setCertification_name(String certification_name) {
            this.certification_name = certification_name;
        }
    }

    /**
     * Serializable without a serialVersionUID, with the same rule as the other two Serializable
     * beans: changing its members changes the computed version. Every field uses an underscore
     * name and is a String.
     */
    public static class ImgListBean implements Serializable {
        private String id;
        private String crop_name;
        private String land_id;
        private String crop_id;
        private String equip_user_id;
        /**
         * create_time is a String here, unlike the long createTime in EquipListBean, so ordering
         * images by time means parsing it first.
         */
        private String create_time;
        private String land_name;
        private String equip_no;
        private String cycle_name;
        private String cycle_id;
        /**
         * file_name is only stored. Nothing in this class builds a path or address from it or
         * checks that it is present.
         */
        private String file_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCrop_name() {
            return crop_name;
        }

        public void setCrop_name(String crop_name) {
            this.crop_name = crop_name;
        }

        public String getLand_id() {
            return land_id;
        }

        public void setLand_id(String land_id) {
            this.land_id = land_id;
        }

        public String getCrop_id() {
            return crop_id;
        }

        public void setCrop_id(String crop_id) {
            this.crop_id = crop_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLand_name() {
            return land_name;
        }

        public void setLand_name(String land_name) {
            this.land_name = land_name;
        }

        public String getEquip_user_id() {
            return equip_user_id;
        }

        public void setEquip_user_id(String equip_user_id) {
            this.equip_user_id = equip_user_id;
        }

        public String getEquip_no() {
            return equip_no;
        }

        public void setEquip_no(String equip_no) {
            this.equip_no = equip_no;
        }

        public String getCycle_name() {
            return cycle_name;
        }

        public void setCycle_name(String cycle_name) {
            this.cycle_name = cycle_name;
        }

        public String getCycle_id() {
            return cycle_id;
        }

        public void setCycle_id(String cycle_id) {
            this.cycle_id = cycle_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

    }
}
