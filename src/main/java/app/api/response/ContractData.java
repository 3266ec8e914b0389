/*
 * Groups a StationInfo, an AutonymInfo and two lists of ContractListBean entries, contract and
 * system_contract, each a public field whose getter and setter pass the reference through.
 */
package app.api.response;

import com.pritevio.union.http.response.ContractListBean;

import java.util.List;

public class ContractData {
    public StationInfo info; //主体
    public List<ContractListBean> contract;
    /**
     * system_contract has the same element type as contract and is reached through
     * getSystemContract and setSystemContract; nothing here keeps the two lists apart or in step.
     */
    public List<ContractListBean> system_contract;
    public AutonymInfo autonym;

    public void setInfo(StationInfo info) {
        this.info = info;
    }

    public List<ContractListBean> getContract() {
        return contract;
    }

    public StationInfo getInfo() {
        return info;
    }

    public List<ContractListBean> getSystemContract() {
        return system_contract;
    }

    public AutonymInfo getAutonym() {
        return autonym;
    }

    public void setSystemContract(List<ContractListBean> system_contract) {
        this.system_contract = system_contract;
    }

    public void setAutonym(AutonymInfo autonym) {
        this.autonym = autonym;
    }

    public void setContract(List<ContractListBean> contract) {
        this.contract = contract;
    }
}
