/*
 * Holds one station record of ids, names, a code, a number, a share string and int timestamps.
 * Every field is public and mirrored by a camelCase getter and setter that read or write it
 * directly, so the field and accessor views always agree. The class is shared by AutonymUserData,
 * ContractData and MessageListData.
 */
package app.api.response;

public class StationInfo {

    /**
     * change_time, delete_time and time are ints, while StationNode keeps its times as long.
     */
    public int change_time;
    /**
     * number and code are Strings, so leading zeros and letters are kept as given.
     */
    public String number;
    public int delete_time;
    /**
     * pstation_id and pstation_name are separate from station_id and station_name, and nothing
     * here keeps either pair consistent.
     */
    public int pstation_id;
    public int admin_id;
    /**
     * user_id, admin_id and user_info_id are separate int ids that stay zero until set.
     */
    public int user_id;
    public String code;
    public int station_id;
    public int user_info_id;
    public String station_name;
    public String pstation_name;
    public int time;
    /**
     * share is a plain String; its getter returns it as stored.
     */
    public String share;

    public int getAdminId() {
        return admin_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setDeleteTime(int delete_time) {
        this.delete_time = delete_time;
    }

    public void setPstationId(int pstation_id) {
        this.pstation_id = pstation_id;
    }

    public String getNumber() {
        return number;
    }

    public int getPstationId() {
        return pstation_id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public void setUserInfoId(int user_info_id) {
        this.user_info_id = user_info_id;
    }

    public int getStationId() {
        return station_id;
    }

    public String getStationName() {
        return station_name;
    }

    public int getTime() {
        return time;
    }

    public int getUserId() {
        return user_id;
    }

    public int getUserInfoId() {
        return user_info_id;
    }

    public void setAdminId(int admin_id) {
        this.admin_id = admin_id;
    }

    public int getChangeTime() {
        return change_time;
    }

    public void setPstationName(String pstation_name) {
        this.pstation_name = pstation_name;
    }

    public int getDeleteTime() {
        return delete_time;
    }

    public void setStationId(int station_id) {
        this.station_id = station_id;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getPstationName() {
        return pstation_name;
    }

    public String getShare() {
        return share;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setChangeTime(int change_time) {
        this.change_time = change_time;
    }

    public String getCode() {
        return code;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setStationName(String station_name) {
        this.station_name = station_name;
    }
}
