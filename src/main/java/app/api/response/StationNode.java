/*
 * Holds one node of a station tree: its own ids, name, path and times, a child list of nested
 * StationNode entries, and a selection flag. It implements the wheelview TextProvider, so a picker
 * shows each node through provideText, which returns name. The child list is null until set, so
 * code walking the tree checks it at each level.
 */
package app.api.response;

import java.util.List;

public class StationNode implements com.github.gzuliyujiang.wheelview.contract.TextProvider {



    public int station_id;// 自动主键ID
    public int pid; //上级
    /**
     * admin_id is a String here, while StationInfo keeps admin_id as an int.
     */
    public String admin_id; //管理者
    public String name; //标题
    public String path; //主体路径
    /**
     * The three times are long here, unlike the int times in StationInfo.
     */
    public long time;

    public long delete_time; //删除时间
    public long change_time; //修改时间

    public List<StationNode> child;

    /**
     * isSelect starts false and has no accessor, so it is read and written as a field.
     */
    public boolean isSelect;

    public void setChild(List<StationNode> child) {
        this.child = child;
    }

    public void setStationId(int station_id) {
        this.station_id = station_id;
    }

    public List<StationNode> getChild() {
        return child;
    }

    public long getDeleteTime() {
        return delete_time;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getPid() {
        return pid;
    }

    public int getStationId() {
        return station_id;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String provideText() {
          return name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAdminId() {
        return admin_id;
    }

    public long getChangeTime() {
        return change_time;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAdminId(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setDeleteTime(long delete_time) {
        this.delete_time = delete_time;
    }

    public void setChangeTime(long change_time) {
        this.change_time = change_time;
    }
}
