/*
 * Lists the phone contacts saved in LocalContacts and marks each one as already a friend, addable
 * as a friend, or only invitable. initData reads every contact, joins their numbers into one
 * comma-terminated string and asks ChatPresenter.fetchPair for matching accounts; as the
 * PhoneListView handed to that presenter, the activity gets the matches back in showPhones.
 * showPhones sorts the contacts with LocalContactsComparator, keeps the matches that carry a
 * username and builds or refreshes LocalContactAdapter. The adapter's convert checks each contact
 * against those matches and the local FriendDb table to pick the row's buttons, text and avatar.
 */
package com.xp.im.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.PhoneAddressBean;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.LocalContacts;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.friend.searchadapter.LocalContactsComparator;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class PhoneAddressActivity extends BaseActivity implements ChatContract.PhoneListView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.list_view)
    ListView mListView;

    private boolean isLoaded;
    ChatPresenter presenter = null;
    private LocalContactAdapter adapter = null;
    /**
     * Contacts in display order; after showPhones sorts them, the adapter reads neighbours from
     * this list to draw letter headers and dividers.
     */
    private List<LocalContacts> localContacts = new ArrayList<>();
    /**
     * Server matches that have a username, accumulated across showPhones calls and scanned on
     * every row bind.
     */
    private List<PhoneAddressBean> addressBeans = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, PhoneAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_address);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setToolBar(mToolbar, R.string.phone_address_title);
        presenter = new ChatPresenter(this, this);
        isLoaded = true;

        localContacts = DataSupport.findAll(LocalContacts.class);
        // With no stored contacts the list is hidden, the no-data text is shown and no request is
        // made.
        if (localContacts != null && localContacts.size() > 0) {
            mTvNodata.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            String str = "";
            // For contacts with phones 111 and 222 the string becomes "111,222,", trailing comma
            // included.
            for (LocalContacts localContact : localContacts) {
                str += localContact.getPhone() + ",";
            }

            if (!TextUtils.isEmpty(str)) {
                presenter.fetchPair(getLoginAccount(), str);
            }
        } else {
            mTvNodata.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPhones(List<PhoneAddressBean> phones) {
        // Sorting has to happen before the adapter sees the list, since convert compares each row
        // with its neighbours to place headers and dividers.
        Collections.sort(localContacts, new LocalContactsComparator());
        for (PhoneAddressBean phone : phones) {
            // Matches without a username are dropped because convert builds the friend JID from
            // it.
            if (!TextUtils.isEmpty(phone.getUsername())) {
                addressBeans.add(phone);
            }
        }

        // The first reply creates the adapter; later replies refresh it with the same list.
        if (adapter == null) {
            adapter = new LocalContactAdapter(mContext, R.layout.item_phone_address_list, localContacts);
            mListView.setAdapter(adapter);
        } else {
            adapter.refreshData(localContacts);
        }
    }

    @Override
    public void showEmptyPhones() {
        showToast(R.string.phone_invited_done);
    }

    class LocalContactAdapter extends SingleLayoutAdapter<LocalContacts> {
        final PhoneAddressActivity activity = PhoneAddressActivity.this;

        public LocalContactAdapter(Context context, int layoutId, List<LocalContacts> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(final ViewHolder holder, final LocalContacts data, final int position) {
            holder.setText2(R.id.tv_name, data.getName())
                    .setText2(R.id.tv_type, data.getPinyinFirstLetter());

            // A letter header shows only when the letter is non-empty and the row is either row 0
            // or follows a row with a different letter; for letters A, A, B the headers show on
            // rows 0 and 2.
            if (TextUtils.isEmpty(data.getPinyinFirstLetter())) {
                holder.setVisible(R.id.tv_type, false);
            } else {
                if (position == 0) {
                    holder.setVisible(R.id.tv_type, true);
                } else {
                    if (!TextUtils.isEmpty(data.getPinyinFirstLetter())) {
                        // Neighbours are read from localContacts, so this relies on the adapter's
                        // rows being in that list's order.
                        if (data.getPinyinFirstLetter().equals(localContacts.get(position - 1).getPinyinFirstLetter())) {
                            holder.setVisible(R.id.tv_type, false);
                        } else {
                            holder.setVisible(R.id.tv_type, true);
                        }
                    } else {
                        holder.setVisible(R.id.tv_type, false);
                    }
                }
            }

            // The divider shows on row 0, hides on any other last row, and otherwise shows only
            // when the next row has the same letter; for A, A, A rows 0 and 1 get it, for A, A, B
            // only row 0.
            if (position == 0) {
                holder.setVisible(R.id.divider_line, true);
            } else {
                if (getCount() - 1 == position) {
                    holder.setVisible(R.id.divider_line, false);
                } else {
                    if (!TextUtils.isEmpty(data.getPinyinFirstLetter())) {
                        if (data.getPinyinFirstLetter().equals(localContacts.get(position + 1).getPinyinFirstLetter())) {
                            holder.setVisible(R.id.divider_line, true);
                        } else {
                            holder.setVisible(R.id.divider_line, false);
                        }
                    } else {
                        holder.setVisible(R.id.divider_line, false);
                    }
                }
            }

            boolean isMatchOne = false;
            boolean isFriend = false;
            PhoneAddressBean one = null;
            // Every address bean is scanned; when several share this phone, the last match sets
            // the views and ends up in one.
            for (final PhoneAddressBean bean : addressBeans) {
                if (data.getPhone().equals(bean.getMobile())) {
                    // The friend check looks up the JID formed as username@IM_HOST under the
                    // current login.
                    List<FriendDb> friendsDb = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), bean.getUsername() + "@" + AppConstants.IM_HOST).
                            find(FriendDb.class);
                    // A saved friend gets the added label, the name prefixed with the app name,
                    // and the stored avatar.
                    if (friendsDb != null && friendsDb.size() > 0) {
                        holder.setVisible(R.id.tv_added, true).setVisible(R.id.btn_add_friend, false).setVisible(R.id.btn_invited, false);
                        holder.setText2(R.id.tv_added, getString(R.string.phone_have_added));
                        holder.setText2(R.id.tv_dim_name, getString(R.string.app_name) + ": " + friendsDb.get(0).getName());
                        holder.loadAvatarByPosition(com.bumptech.glide.Glide.with(PhoneAddressActivity.this), R.id.iv_avatar, friendsDb.get(0).getAvatarPath());
                        isMatchOne = true;
                        isFriend = true;
                    } else {
                        holder.setVisible(R.id.tv_added, false).setVisible(R.id.btn_add_friend, true).setVisible(R.id.btn_invited, false);
                        holder.setText2(R.id.tv_dim_name, String.format(getString(R.string.add_friend_number), data.getPhone()));
                        holder.setImageResIfPositive(R.id.iv_avatar, R.mipmap.app_avatar_usr_default);
                        isMatchOne = true;
                    }
                    one = bean;
                }
            }
            // With no matching account, only the invite button shows, with the default avatar.
            if (!isMatchOne) {
                holder.setVisible(R.id.tv_added, false).setVisible(R.id.btn_add_friend, false).setVisible(R.id.btn_invited, true);
                holder.setText2(R.id.tv_dim_name, String.format(getString(R.string.add_friend_number), data.getPhone()));
                holder.setImageResIfPositive(R.id.iv_avatar, R.mipmap.app_avatar_usr_default);
            }

            // one stays null when nothing matched, so the item and add listeners receive null in
            // that case.
            holder.setOnClickListener2(R.id.rl_item, new PhoneAddressItemClickListener(this, isMatchOne, isFriend, one));
            holder.setOnClickListener2(R.id.btn_add_friend, new InviteAddFriendListener(this, one, holder));
            holder.setOnClickListener2(R.id.btn_invited, new InviteContactListener(this, data, holder));
        }
    }
}
