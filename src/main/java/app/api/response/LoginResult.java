/*
 * Pairs a token string with a UserProfile of account fields. LoginResult and its static nested
 * UserProfile are plain holders: every field is public and each camelCase accessor reads or writes
 * its snake_case field directly, with no checks or copies, so a change made through either path is
 * seen through the other. Field types are mixed, with ids and balance as Strings and times,
 * counters and flags as ints.
 */
package app.api.response;

public final class LoginResult {

    /**
     * token is returned by getToken as stored; nothing in this class checks, trims or expires it.
     */
    public String token;
    /**
     * user is null until setUser is called or the field is assigned, so getUser().getId() needs a
     * null check first.
     */
    public UserProfile user;

    public String getToken() {
        return token;
    }

    public UserProfile getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    /**
     * UserProfile has only the implicit no-argument constructor, so its String and Object fields
     * start null and its int fields start at zero until set.
     */
    public static class UserProfile {

        /**
         * id is a String, while the counters and times beside it are ints.
         */
        public String id;
        public String mobile;
        /**
         * user_status and user_type are plain ints; no accessor limits them to any set of values.
         */
        public int user_status;
        public int user_type;
        public int sex;
        public String signature;
        public String avatar;
        public String user_login;
        /**
         * balance is a String, not a number, so summing or comparing balances means parsing the
         * text first; for example "10.50" sorts before "9" when compared as strings.
         */
        public String balance;
        public String user_nickname;
        /**
         * birthday, create_time and last_login_time are ints, so each holds only values from
         * Integer.MIN_VALUE to Integer.MAX_VALUE.
         */
        public int birthday;
        public String user_email;
        public String user_url;
        public int create_time;
        public int last_login_time;
        /**
         * last_login_ip is a String stored as given; no setter checks its form.
         */
        public String last_login_ip;
        public int score;
        public int coin;
        /**
         * more is typed Object, so getMore returns whatever was stored and a caller must check its
         * runtime type before casting.
         */
        public Object more;
        public int user_pass;
        public String user_activation_key;

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastLoginTime(int last_login_time) {
            this.last_login_time = last_login_time;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getId() {
            return id;
        }

        public void setUserPass(int user_pass) {
            this.user_pass = user_pass;
        }

        public int getLastLoginTime() {
            return last_login_time;
        }

        public void setUserType(int user_type) {
            this.user_type = user_type;
        }

        public void setUserNickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getUserActivationKey() {
            return user_activation_key;
        }

        public String getUserEmail() {
            return user_email;
        }

        public String getUserLogin() {
            return user_login;
        }

        public String getUserNickname() {
            return user_nickname;
        }

        public int getUserPass() {
            return user_pass;
        }

        public int getUserStatus() {
            return user_status;
        }

        public int getUserType() {
            return user_type;
        }

        public String getUserUrl() {
            return user_url;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBalance() {
            return balance;
        }

        public int getBirthday() {
            return birthday;
        }

        public int getCoin() {
            return coin;
        }

        public int getCreateTime() {
            return create_time;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getLastLoginIp() {
            return last_login_ip;
        }

        public void setUserStatus(int user_status) {
            this.user_status = user_status;
        }

        public void setUserLogin(String user_login) {
            this.user_login = user_login;
        }

        public Object getMore() {
            return more;
        }

        public void setUserUrl(String user_url) {
            this.user_url = user_url;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCreateTime(int create_time) {
            this.create_time = create_time;
        }

        public void setLastLoginIp(String last_login_ip) {
            this.last_login_ip = last_login_ip;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUserActivationKey(String user_activation_key) {
            this.user_activation_key = user_activation_key;
        }

        public void setUserEmail(String user_email) {
            this.user_email = user_email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMore(Object more) {
            this.more = more;
        }
    }
}
