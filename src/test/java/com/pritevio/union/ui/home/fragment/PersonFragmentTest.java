/*
 * Checks the person tab on the main screen for a new member. It covers the identity state, the
 * service station, the contracts and the invite code, and shows that a contract opens
 * ContractDetailsActivity. It checks that finishing real-name submission and then the face check
 * updates the tab once the matching EventBus events are posted. Logged out, the tab offers a login
 * hint that starts LoginActivity. The tab's texts are read through texts(), which walks the
 * fragment's current view each time it is called.
 */
package com.pritevio.union.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pritevio.union.Backend;
import com.pritevio.union.PointsFixture;
import com.pritevio.union.R;
import com.pritevio.union.Ui;
import com.pritevio.union.base.UserManager;
import com.pritevio.union.http.response.ContractListBean;
import com.pritevio.union.model.event.FaceEvent;
import com.pritevio.union.model.event.RealNameSuccessEvent;
import com.pritevio.union.ui.MainActivity;
import com.pritevio.union.ui.login.LoginActivity;
import com.pritevio.union.ui.mine.ContractDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The person tab inside the main screen: the member's record on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private PersonFragment person;

    @Before
    public void setUp() {
        Backend.useIn(app);
    }

    private void openTab() {
        main = Ui.mainOnTab(R.id.home_person).get();
        // The current fragment is only the person tab because mainOnTab selected it.
        person = (PersonFragment) main.fragmentAdapter.getCurrentFragment();
    }

    private List<String> texts() {
        return Ui.texts(person.getView());
    }

    @Test
    public void aMemberSeesTheirIdentityStateStationAndContracts() {
        Backend.newMember(app);
        openTab();
        // The station text comes from a request sent after the tab opens, so the test waits on it
        // before reading the other texts.
        Backend.await(() -> texts().contains("东区服务中心 东区第一站"));
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("未实名认证"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("会员服务协议", "个人信息授权书")));
        // The expected invite code is read from the backend's store by the saved mobile, so it
        // matches whatever code this new member was given.
        String code = Backend.server().store().memberByPhone(UserManager.getMobile(app)).inviteCode;
        assertTrue(texts.toString(), texts.contains(code));
    }

    @Test
    public void aContractOpensItsDetails() {
        Backend.newMember(app);
        openTab();
        Backend.await(() -> texts().contains("会员服务协议"));
        // Taps the first contract row; the details intent carries that contract as a
        // ContractListBean under intent_data.
        Ui.click(((androidx.recyclerview.widget.RecyclerView) person.getView().findViewById(R.id.rv_person_contract)).getChildAt(0));
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ContractDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("会员服务协议", ((ContractListBean) details.getSerializableExtra("intent_data")).title);
    }

    @Test
    public void aFinishedRealNameSubmitAndFaceCheckAreShownAtOnce() {
        Backend.newMember(app);
        openTab();
        Backend.await(() -> texts().contains("未实名认证"));

        // what the identity screens send (their part behind the camera and the SDK checks)
        File card = PointsFixture.photo(new File(app.getCacheDir(), "card.jpg"));
        PointsFixture.autonym(UserManager.getUserToken(app), "张三", "11010519491231002X", card);
        EventBus.getDefault().post(new RealNameSuccessEvent());
        Backend.await(() -> texts().contains("请前往人脸认证"));
        assertTrue(texts().contains("张三"));

        // The same photo is sent as both the face image and the live image. After that call
        // succeeds, the posted FaceEvent(1) should make the tab show the verified state.
        RequestBody photo = RequestBody.create(card, MediaType.get("image/jpeg"));
        Backend.call(UserManager.getUserToken(app), "api/user/autonym/living", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("id_card", "11010519491231002X")
                .addFormDataPart("face_img", "face.jpg", photo).addFormDataPart("live_img", "live.jpg", photo).build());
        EventBus.getDefault().post(new FaceEvent(1));
        Backend.await(() -> texts().contains("已认证"));
    }

    @Test
    public void loggedOutTheTabAsksToLogIn() {
        openTab();
        // Logged out, the tab's hint layout holds the login text, and tapping that text starts
        // LoginActivity.
        assertTrue(Ui.texts(person.getHintLayout()).contains("点击登录"));
        Ui.tap(person.getHintLayout(), "点击登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
