/*
 * Pairs a list of RechargeRecord entries with a list of TypeDTO entries.
 */
package app.api.response;

import com.pritevio.union.http.response.TypeDTO;

import java.util.List;

public class TransactionListData {

    public List<RechargeRecord> info;
    public List<TypeDTO> type;
}
