/*
 * Holds the profile that HttpSend.userInfo returns: a UserInfoBean, a RealNameBean, and two lists,
 * contract and system_contract, of the same ContractListBean type. Getters return the stored
 * objects and lists themselves, so a caller who changes them also changes this bean.
 */
package com.pritevio.union.http.response;

import java.util.List;

public class PersonBean {

    private UserInfoBean info;
    private RealNameBean autonym;
    private List<ContractListBean> contract;
    private List<ContractListBean> system_contract;

    public UserInfoBean getInfo() {
        return info;
    }

    public void setInfo(UserInfoBean info) {
        this.info = info;
    }

    public RealNameBean getAutonym() {
        return autonym;
    }

    public void setAutonym(RealNameBean autonym) {
        this.autonym = autonym;
    }

    public List<ContractListBean> getContract() {
        return contract;
    }

    public void setContract(List<ContractListBean> contract) {
        this.contract = contract;
    }

    public List<ContractListBean> getSystem_contract() {
        return system_contract;
    }

    public void setSystem_contract(List<ContractListBean> system_contract) {
        this.system_contract = system_contract;
    }

}
