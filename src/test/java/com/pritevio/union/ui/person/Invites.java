package com.pritevio.union.ui.person;

import com.hjq.http.EasyConfig;
import com.hjq.http.listener.HttpCallback;
import com.pritevio.union.Backend;

import app.api.request.UserApi;
import app.net.response.ApiResponse;
import server.Model;

/** Members acting on the backend stand-in, for the invitation screens' tests. */
final class Invites {

    private Invites() {
    }

    static Model.Member member(String phone) {
        return Backend.server().store().memberByPhone(phone);
    }

    /** The member's invite code. */
    static String codeOf(String phone) {
        return member(phone).inviteCode;
    }

    /** Later requests are this member's (the member must have logged in once: Backend.newMember). */
    static void actAs(String phone) {
        EasyConfig.getInstance().addHeader("XX-Token", Backend.server().store().tokenOf(member(phone).id));
    }

    /** The member submits the number under the invite code, as InviteLookActivity does. */
    static void submit(String phone, String code, String number) {
        actAs(phone);
        Exception failure = Backend.answer((owner, listener) -> UserApi.submitOption(owner, code, number,
                new HttpCallback<ApiResponse<Void>>(listener) {
                })).failure;
        if (failure != null) throw new AssertionError(failure);
    }
}
