/*
 * EasyHttp request-server settings whose host is ApiUrls.ROOT, fixed at class load; path and body
 * type keep the IRequestServer interface defaults.
 */
package app.api.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestServer;

public class DefaultApiConfig implements IRequestServer {

        @Override
        public String getHost(){
            return ApiUrls.ROOT;
        }

        @Override
        public String getPath(){
            return IRequestServer.super.getPath();
        }



        @Override
        public BodyType getType() {
            return IRequestServer.super.getType();
        }
    }
