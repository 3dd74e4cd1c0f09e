/*
 * Declares an ARouter provider that creates a chat for an organisation from the current user's
 * name, sign, role, photo and auditor id, and delivers the result as an RxJava Observable.
 */
package com.pelvatix.mdb_im.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.mdb_im.bean.CreateChatResp;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface IChatService extends IProvider {

    @NotNull
    Observable<CreateChatResp> createChat(long orgId,
                                          @NotNull String currentUserName,
                                          @NotNull String currentLoginUserSign,
                                          @NotNull String currentUserRole,
                                          @NotNull String currentUserPhoto,
                                          @NotNull String currentAuditorId);
}
