/*
 * Holds a role's int id, an int status and a name, with camelCase accessors such as getRoleId
 * reading the snake_case field role_id directly.
 */
package app.api.response;

public class RoleInfo {



    public int role_id;// 自动主键ID
    public int status;//状态
    public String name; //角色标题


    public void setRoleId(int role_id) {
        this.role_id = role_id;
    }

    public int getRoleId() {
        return role_id;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }
}
