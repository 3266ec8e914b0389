/*
 * Query request to recapi/admin_user_point/pointList filtered by name, ID card number and result.
 * Unlike the other requests, it also exposes getters for name and ID card.
 */
package app.net.request;

import com.hjq.http.config.IRequestApi;

public class PointListRequest implements IRequestApi {

    public String name;
    public String id_card;
    public String result;

    public String getIdCard(){
        return id_card;
    }
    public PointListRequest setName(String name) {
        this.name = name;
        return this;
    }
    public String getName(){
        return name;
    }

    /**
     * Stores the camelCase argument in the snake_case id_card field, which is the name the request
     * carries.
     */
    public PointListRequest setIdCard(String idCard) {
        this.id_card = idCard;
        return this;
    }

    public PointListRequest setResult(String result) {
        this.result = result;
        return this;
    }

    @Override
    public String getApi() {
        return "recapi/admin_user_point/pointList";
    }
}
