/*
 * Hard-coded EventBus subscriber index: a static table from each subscriber class to the names,
 * event types and thread modes of its handler methods. The table is filled once, when the class
 * initializes. EventBus queries it through getSubscriberInfo when an object registers, so handlers
 * come from this table rather than from scanning the class for annotations. The static block calls
 * putIndex for each class, and putIndex and getSubscriberInfo share the SUBSCRIBER_INFO map. A
 * handler renamed, retyped or removed in a listed class must be mirrored here.
 */
package app.union;

import com.pritevio.union.base.MyActivity;
import com.pritevio.union.model.event.BuyerEvent;
import com.pritevio.union.model.event.FaceEvent;
import com.pritevio.union.model.event.GuideEvent;
import com.pritevio.union.model.event.IntegralInfoEvent;
import com.pritevio.union.model.event.IntegralListEvent;
import com.pritevio.union.model.event.LogoutEvent;
import com.pritevio.union.model.event.PaymentUploadSuccessEvent;
import com.pritevio.union.model.event.PersonEvent;
import com.pritevio.union.model.event.RealNameEvent;
import com.pritevio.union.model.event.RealNameSuccessEvent;
import com.pritevio.union.model.event.SaleSuccessEvent;
import com.pritevio.union.model.event.SubmitSuccessEvent;
import com.pritevio.union.model.event.SubscribeEvent;
import com.pritevio.union.model.event.VerifyStateEvent;
import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.face.FaceLivenessExpActivity;
import com.pritevio.union.ui.face.RealNameActivity;
import com.pritevio.union.ui.face.UploadFaceImageActivity;
import com.pritevio.union.ui.home.PlanDetailsActivity;
import com.pritevio.union.ui.home.SearchResultActivity;
import com.pritevio.union.ui.home.fragment.PersonFragment;
import com.pritevio.union.ui.mine.ContractDetailsActivity;
import com.pritevio.union.ui.mine.IntegralDetailsActivity;
import com.pritevio.union.ui.mine.MyIntegralActivity;
import com.pritevio.union.ui.mine.PaymentUploadListActivity;
import com.pritevio.union.ui.mine.SaleActivity;
import com.pritevio.union.ui.mine.SubscribeListActivity;
import com.pritevio.union.ui.mine.TransactionDetailsActivity;
import com.pritevio.union.ui.mine.UploadListActivity;
import com.pritevio.union.ui.mine.fragment.TransactionFragment;
import com.pritevio.union.ui.person.InviteActivity;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class, so a second putIndex for the same class replaces the first. It is
     * a plain HashMap, written during static initialization and read afterwards.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO = new HashMap<>();

    static {

        // Each entry passes true as the check-superclass flag, so EventBus also consults the index
        // for the class's superclasses. Every SubscriberMethodInfo names a method that must exist
        // in that class, taking one parameter of the listed event type. EventBus looks it up by
        // exact name and type, so a case or spelling mismatch fails when the object registers.
        putIndex(new SimpleSubscriberInfo(SaleActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("personEvent", PersonEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SubscribeListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("SubscribeEvent", SubscribeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TransactionDetailsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("saleSuccessEvent", SaleSuccessEvent.class, ThreadMode.MAIN),
        }));

        // A class may list several handlers, and each receives only posts of its own event type,
        // here VerifyStateEvent and IntegralListEvent.
        putIndex(new SimpleSubscriberInfo(SearchResultActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("VerifyStateEvent", VerifyStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("IntegralListEvent", IntegralListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TransactionFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("buyerEvent", BuyerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("paymentUploadSuccessEvent", PaymentUploadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // With no ThreadMode argument, the handler uses EventBus's default, POSTING, which runs on
        // the poster's thread; the MAIN entries run on the Android main thread.
        putIndex(new SimpleSubscriberInfo(PlanDetailsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("faceEventMsg", FaceEvent.class),
        }));

        // FaceEvent has subscribers in several classes, so one post reaches every registered
        // instance of each, each in its own thread mode.
        putIndex(new SimpleSubscriberInfo(FaceLivenessExpActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("faceEventMsg", FaceEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(UploadFaceImageActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("RealNameSuccess", FaceEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UploadListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("integralInfo", IntegralInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(IntegralDetailsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("saleSuccessEvent", SaleSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Through the superclass flag, this entry is also found when EventBus walks up the
        // hierarchy of a registered subscriber that extends MyActivity.
        putIndex(new SimpleSubscriberInfo(MyActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("realName", RealNameEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("logOut", LogoutEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyIntegralActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("saleSuccessEvent", SaleSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ContractDetailsActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("faceEventMsg", FaceEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(RealNameActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("RealNameSuccess", FaceEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("RealName", RealNameEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("GuideEvent", GuideEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InviteActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("submitSuccess", SubmitSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PaymentUploadListActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("paymentUploadSuccessEvent", PaymentUploadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Both of these handlers use the default POSTING thread mode.
        putIndex(new SimpleSubscriberInfo(PersonFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("realNameSuccess", RealNameSuccessEvent.class),
            new SubscriberMethodInfo("faceEventMsg", FaceEvent.class),
        }));

    }

    /**
     * Being public, it also accepts entries from outside the static block; any earlier entry for
     * the same class is overwritten.
     */
    public static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INFO.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns the entry for this exact class, or null, and null makes EventBus fall back to
     * reflection for that class.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
