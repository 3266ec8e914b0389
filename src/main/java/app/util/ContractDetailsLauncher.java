/*
 * Starts the contract details screen with one of three sets of intent extras: a contract bean with
 * plan and expiration flags, a plan flag with a type string, or a face flag with an image string
 * and a type. The short forms pass false flags or an empty type. Extras a method does not set are
 * simply absent from the intent.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.ui.mine.ContractDetailsActivity;

public class ContractDetailsLauncher {

  public static void startContractDetails(Context context, ContractListBean bean) {
    startContractDetailsFull(context, false, false, bean);
  }

  public static void startContractDetailsFull(Context context, boolean isPlan, boolean isExpiration,
      ContractListBean bean) {
    Intent intent = new Intent(context, ContractDetailsActivity.class);
    intent.putExtra("intent_data", bean);
    intent.putExtra("isPlan", isPlan);
    intent.putExtra("isExpiration", isExpiration);
    // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed here is expected to be an
    // Activity.
    context.startActivity(intent);
  }

  public static void startContractDetailsPlain(Context context, boolean isPlan) {
    startContractDetailsByType(context, isPlan, "");
  }

  public static void startContractDetailsByType(Context context, boolean isPlan, String type) {
    Intent intent = new Intent(context, ContractDetailsActivity.class);
    intent.putExtra("isPlan", isPlan);
    intent.putExtra("intent_type", type);
    context.startActivity(intent);
  }

  public static void startFaceContractDetails(Context context, boolean isFace, String type,
      String bmpStr) {
    Intent intent = new Intent(context, ContractDetailsActivity.class);
    intent.putExtra("isFace", isFace);
    intent.putExtra("bmpStr", bmpStr);
    intent.putExtra("intent_type", type);
    context.startActivity(intent);
  }
}
