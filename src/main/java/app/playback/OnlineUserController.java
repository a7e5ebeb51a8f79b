/*
 * Tracks who is online in a playback room and presents them in one order: teacher, assistants, the
 * current user, then students and visitors. The constructor subscribes to the room server's
 * user-list stream and to the clear-cache subject of the given BroadcastViewModel, then requests
 * the first page of users. Each user-list batch updates the two synchronized lists and republishes
 * the ordered list, plus the latest count when one arrived. getUser and getUserCount index into
 * the same order without building a list, counting the current user only while its status is
 * Online.
 */
package app.playback;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomUserListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.OnlineUserVM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * <p>在线用户</p>
 */
public class OnlineUserController extends BaseViewModel2 implements OnlineUserVM {

    /**
     * Page size sent with the first requestUserMore call in the constructor.
     */
    public static int USER_PAGE_SIZE = 30;
    public PublishSubject<List<IUserModel>> onlineUsersSubject = PublishSubject.create();
    public PublishSubject<Integer> userCountSubject = PublishSubject.create();
    /**
     * Students and visitors from user_in messages. synchronizedList makes single calls atomic, but
     * iteration needs a lock on the list itself, as getUserById takes.
     */
    public List<LPUserModel> normalUsers = Collections.synchronizedList(new Vector<LPUserModel>());
    /**
     * Assistants from user_in messages; teachers and other user types are stored in neither list.
     */
    public List<LPUserModel> assistants = Collections.synchronizedList(new Vector<LPUserModel>());
    public Disposable userListSubscription;
    public Disposable clearCacheSubscription;

    public OnlineUserController(LPSDKContext sdkContext, BroadcastViewModel broadcastViewModel) {
        super(sdkContext);
        userListSubscription = getSdkContext().getRoomServer().getObservableOfUserList().subscribe(new Consumer<List<LPResRoomUserListModel>>() {
            @Override
            public void accept(List<LPResRoomUserListModel> lpResRoomUserListModels) throws Exception {
                handleUserList(lpResRoomUserListModels);
            }
        });
        clearCacheSubscription = broadcastViewModel.getClearCacheSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LPMockClearCacheModel>() {
            @Override
            public void accept(LPMockClearCacheModel model) throws Exception {
                onClearCache(model);
            }
        });
        // Sent after both subscriptions exist, so the reply can reach handleUserList.
        getSdkContext().getRoomServer().requestUserMore(USER_PAGE_SIZE);
    }

    private void handleUserList(List<LPResRoomUserListModel> models) throws Exception {
        LPResRoomUserListModel userCountModel = null;
        for (LPResRoomUserListModel model : models) {
            switch (model.messageType) {
                case "user_in":
                    // Teachers and any other user type fall through without being stored.
                    if (model.user.getType() == PBConstants.LPUserType.Student || model.user.getType() == PBConstants.LPUserType.Visitor) {
                        normalUsers.add(model.user);
                    } else if (model.user.getType() == PBConstants.LPUserType.Assistant) {
                        assistants.add(model.user);
                    }
                    break;
                case "user_out":
                    // Removal goes by equals on the model and is tried on both lists, since the
                    // message does not say which list holds the user.
                    normalUsers.remove(model.user);
                    assistants.remove(model.user);
                    break;
                case "user_count_change":
                    // Only the last count change in the batch is published.
                    userCountModel = model;
                    break;
                default:
                    break;
            }
        }
        if (userCountModel != null) {
            userCountSubject.onNext(userCountModel.userCount);
        }
        // The ordered list is republished after every batch, even one that carried only a count
        // change.
        publishOnlineUsers();
    }

    /**
     * Empties both lists without publishing; subscribers keep the old list until the next
     * user-list batch.
     */
    private void onClearCache(LPMockClearCacheModel model) throws Exception {
        normalUsers.clear();
        assistants.clear();
    }

    @Override
    public void destroy() {
        normalUsers.clear();
        assistants.clear();
        onlineUsersSubject.onComplete();
        userCountSubject.onComplete();
        LPRxUtils.dispose(clearCacheSubscription);
        LPRxUtils.dispose(userListSubscription);
    }

    /**
     * Builds a fresh list on each call. Example: teacher T known, current user S a student,
     * assistants [A], normalUsers [S, U] gives [T, A, S, U]. When the current user is a teacher,
     * neither the teacher entry nor the current user is added.
     */
    public final void publishOnlineUsers() {
        List<IUserModel> users = new ArrayList<>();
        if (getSdkContext().getTeacherUser() != null && getSdkContext().getCurrentUser().type != PBConstants.LPUserType.Teacher) {
            users.add(getSdkContext().getTeacherUser());
        }
        users.addAll(assistants);

        if (getSdkContext().getCurrentUser().type != PBConstants.LPUserType.Teacher) {
            users.add(getSdkContext().getCurrentUser());
        }

        // The current user is removed from normalUsers itself, not from a copy, so it is never
        // listed twice and getUser's indexes can skip it.
        normalUsers.remove(getSdkContext().getCurrentUser());
        users.addAll(normalUsers);
        onlineUsersSubject.onNext(users);
    }

    @Override
    public PublishSubject<Integer> getPublishSubjectUserCount() {
        return userCountSubject;
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return onlineUsersSubject;
    }

    /**
     * Mirrors the order of publishOnlineUsers. Example: teacher present, current user a student
     * and Online, assistants [A1, A2], normalUsers [U1, U2]. Position 0 is the teacher, 1 and 2
     * are the assistants and 3 is the current user. Position 4 gives nonTeacherPos 1 and U1, and 5
     * gives U2. getUserCount is 6, so position 6 returns null.
     */
    @Override
    public IUserModel getUser(int position) {
        if (position >= getUserCount()) {
            return null;
        }
        // 顺序：老师、助教、自己、其他用户
        int assistantCount = assistants.size();
        boolean haveTeacher = getSdkContext().getTeacherUser() != null;
        boolean showSelf = getSdkContext().getCurrentUser().status == PBConstants.LPUserState.Online;
        if (haveTeacher && getSdkContext().getCurrentUser().type != PBConstants.LPUserType.Teacher) {
            if (position == 0) {
                return getSdkContext().getTeacherUser();
            }
            if (position - 1 < assistantCount) {
                return assistants.get(position - 1);
            }

            int nonTeacherPos = position - assistantCount - 1;

            if (nonTeacherPos == 0 && showSelf) {
                return getSdkContext().getCurrentUser();
            } else if (nonTeacherPos == 0 && showSelf) {
                return normalUsers.get(0);
            } else if (showSelf) {
                return normalUsers.get(nonTeacherPos - 1);
            } else {
                // With the current user offline, normal users start right after the assistants.
                return normalUsers.get(nonTeacherPos);
            }
        } else {

            // Without a teacher entry, assistants start at position 0 and every later position
            // shifts down by one.
            if (position < assistantCount) {
                return assistants.get(position);
            }
            int nonTeacherPos = position - assistantCount;
            if (nonTeacherPos == 0 && showSelf) {
                return getSdkContext().getCurrentUser();
            } else if (nonTeacherPos == 0 && !showSelf) {
                return normalUsers.get(0);
            } else if (showSelf) {
                return normalUsers.get(nonTeacherPos - 1);
            } else {
                return normalUsers.get(nonTeacherPos);
            }
        }
    }

    @Override
    public IUserModel getUserById(final String userId) {
        // Without a teacher, only assistants and normal users are searched.
        if (getSdkContext().getTeacherUser() != null && getSdkContext().getTeacherUser().getUserId().equals(userId)) {
            return getSdkContext().getTeacherUser();
        }
        // Iterating a synchronizedList needs a lock on the list itself, so a concurrent add or
        // remove cannot break the loop.
        synchronized (assistants) {
            for (LPUserModel user : assistants) {
                if (user.getUserId().equals(userId)) {
                    return user;
                }
            }
        }
        synchronized (normalUsers) {
            for (LPUserModel user : normalUsers) {
                if (user.getUserId().equals(userId)) {
                    return user;
                }
            }
        }
        // The current user is found only if it is the teacher or sits in one of the two lists.
        return null;
    }

    @Override
    public int getUserCount() {
        // Example: no teacher, current user Online, one assistant and two normal users gives 4.
        boolean haveTeacher = getSdkContext().getTeacherUser() != null && getSdkContext().getCurrentUser().type != PBConstants.LPUserType.Teacher;
        int size = haveTeacher ? 1 : 0;
        if (getSdkContext().getCurrentUser().status == PBConstants.LPUserState.Online) {
            size++;
        }
        return size + normalUsers.size() + assistants.size();
    }
}
