package app.api.request;

import com.hjq.http.model.BodyType;

import h.h.b.j.h_2;
import h.h.b.j.i_2;

public class DefaultApiConfig implements i_2 {

        /**
         * The root is ApiUrls.ROOT, which is fixed once that class has loaded.
         */
        @Override
        public String b(){
            return ApiUrls.ROOT;
        }

        @Override
        public String a(){
            return h_2.a(this);
        }



        @Override
        public BodyType d() {
            return h_2.b(this);
        }
    }
