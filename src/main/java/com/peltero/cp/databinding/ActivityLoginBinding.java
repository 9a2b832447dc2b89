/*
 * Connects the login layout to a LoginPresenter and a User. Text typed in the two inputs flows
 * back into the User through the inverse listeners and reaches the presenter through the
 * text-change watchers, while the User's fields flow into the inputs when executeBindings runs.
 * Setters and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears those bits, then refreshes only the views whose bits are set. Button clicks reach
 * _internalCallbackOnClick through two listeners keyed by source ids 1 and 2.
 */
package com.peltero.cp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltero.cp.base.R;
import com.peltero.cp.user.model.User;
import com.peltero.cp.user.presenter.LoginPresenter;
import com.peltero.cp.utils.view.ClearableEditText;

public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final Button btnSendVerify;
    public final ClearableEditText etUsername;
    public final EditText etVerifycode;
    public final FrameLayout flTop;
    @NonNull
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback16;
    /**
     * Copies the username field's current text into the bound User whenever the field changes;
     * with no User set, the text is simply not stored.
     */
    private InverseBindingListener etUsernameinverse = new InverseBindingListener() {
        @Override // android.databinding.InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.etUsername);
            User user = ActivityLoginBinding.this.mUser;
            if (user != null) {
                user.setUserName(text);
            }
        }
    };
    /**
     * Same as above for the verification-code field, written through setVerifyCode.
     */
    private InverseBindingListener etVerifycodeinverse = new InverseBindingListener() {
        @Override // android.databinding.InverseBindingListener
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.etVerifycode);
            User user = ActivityLoginBinding.this.mUser;
            if (user != null) {
                user.setVerifyCode(text);
            }
        }
    };
    /**
     * Created once, the first time executeBindings needs them, and then reused, with only their
     * presenter replaced on each pass.
     */
    private OnTextChangedImpl mUsernameWatcher;
    private OnTextChangedImpl1 mVerifyCodeWatcher;
    /**
     * Bit 1 marks a new presenter, bit 2 a new user and bit 4 a full rebind; the initial -1 marks
     * everything pending until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private LoginPresenter mPresenter;
    @Nullable
    private User mUser;
    public final TextView userPro;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 follow the root at 0 and the four tagged views at 1 to 4, giving the
        // 7-entry array mapped in the constructor.
        sViewsWithIds.put(R.id.fl_top, 5);
        sViewsWithIds.put(com.yeepay.mt.mammuth.R.id.user_pro, 6);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[4];
        this.btnConfirm.setTag(null);
        this.btnSendVerify = (Button) bindings[2];
        this.btnSendVerify.setTag(null);
        this.etUsername = (ClearableEditText) bindings[1];
        this.etUsername.setTag(null);
        this.etVerifycode = (EditText) bindings[3];
        this.etVerifycode.setTag(null);
        this.flTop = (FrameLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userPro = (TextView) bindings[6];
        setRootTag(root);
        // Source ids 2 and 1 are the values passed back to _internalCallbackOnClick, so they
        // decide which button triggers which presenter call.
        this.mCallback17 = new OnClickListener(this, 2);
        this.mCallback16 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first pass, with bit 4 set, attaches them to
        // the buttons.
        invalidateAll();
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yeepay.mt.mammuth.R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, com.yeepay.mt.mammuth.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        OnTextChangedImpl1 verifyCodeWatcher;
        String userName;
        OnTextChangedImpl usernameWatcher;
        OnTextChangedImpl value;
        String verifyCode = null;
        // Takes and clears the flags under the lock, so changes marked while this pass runs stay
        // set for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginPresenter presenter = this.mPresenter;
        User user = this.mUser;
        // Mask 5 is presenter bit 1 or full-rebind bit 4. For example, after setUser alone the
        // flags are 2, and 2 & 5 is 0, so the watchers keep their current presenter.
        if ((dirtyFlags & 5) != 0) {
            if (presenter != null) {
                if (this.mUsernameWatcher == null) {
                    usernameWatcher = new OnTextChangedImpl();
                    this.mUsernameWatcher = usernameWatcher;
                } else {
                    usernameWatcher = this.mUsernameWatcher;
                }
                // setValue returns the watcher itself for a non-null presenter, which is always
                // the case on this branch.
                value = usernameWatcher.setValue(presenter);
                if (this.mVerifyCodeWatcher == null) {
                    verifyCodeWatcher = new OnTextChangedImpl1();
                    this.mVerifyCodeWatcher = verifyCodeWatcher;
                } else {
                    verifyCodeWatcher = this.mVerifyCodeWatcher;
                }
                verifyCodeWatcher = verifyCodeWatcher.setValue(presenter);
            } else {
                value = null;
                verifyCodeWatcher = null;
            }
        } else {
            value = null;
            verifyCodeWatcher = null;
        }
        // Mask 6 is user bit 2 or full-rebind bit 4; with a null User both texts become null.
        if ((dirtyFlags & 6) != 0) {
            if (user != null) {
                userName = user.getUserName();
            } else {
                userName = null;
            }
            if (user != null) {
                verifyCode = user.getVerifyCode();
            }
        } else {
            userName = null;
        }
        // Click listeners depend on no variable, so they are set only on a full rebind; they read
        // the presenter and user when the click happens.
        if ((dirtyFlags & 4) != 0) {
            this.btnConfirm.setOnClickListener(this.mCallback17);
            this.btnSendVerify.setOnClickListener(this.mCallback16);
        }
        if ((dirtyFlags & 6) != 0) {
            // Runs before the watchers are installed below, so on the first pass, filling the
            // fields from the User neither calls the presenter nor writes the text back.
            TextViewBindingAdapter.setText(this.etUsername, userName);
            TextViewBindingAdapter.setText(this.etVerifycode, verifyCode);
        }
        if ((dirtyFlags & 5) != 0) {
            // Installs only an on-change watcher plus the inverse listener; a null value means no
            // presenter is set, so no change callback is registered.
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged) null, value, (TextViewBindingAdapter.AfterTextChanged) null, this.etUsernameinverse);
            TextViewBindingAdapter.setTextWatcher(this.etVerifycode, (TextViewBindingAdapter.BeforeTextChanged) null, verifyCodeWatcher, (TextViewBindingAdapter.AfterTextChanged) null, this.etVerifycodeinverse);
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, and every mask in executeBindings matches it (4 & 5 = 4, 4 & 6 = 4,
            // 4 & 4 = 4), so this one value refreshes every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Ids 1 and 2 match the bits and the notifyPropertyChanged ids used by setPresenter
            // and setUser; any other id returns false.
            case 1:
                setPresenter((LoginPresenter) variable);
                return true;
            case 2:
                setUser((User) variable);
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public LoginPresenter getPresenter() {
        return this.mPresenter;
    }

    public void setPresenter(@Nullable LoginPresenter Presenter) {
        // Stores the reference before marking bit 1 under the lock, so the next executeBindings
        // pass reads the new presenter.
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public User getUser() {
        return this.mUser;
    }

    public void setUser(@Nullable User User) {
        // Marks bit 2, which refreshes both input texts from the new User but leaves the watchers
        // and click listeners as they are.
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // android.databinding.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Send-verify button: it needs both a presenter and a user and passes the user's name;
            // otherwise the click does nothing.
            case 1:
                User mUser = this.mUser;
                LoginPresenter mPresenter = this.mPresenter;
                if (mPresenter != null && mUser != null) {
                    mPresenter.sendVerify(mUser.getUserName());
                    return;
                }
                return;
            // Confirm button: it needs only a presenter and may pass a null user to userLogin.
            case 2:
                User mUser2 = this.mUser;
                LoginPresenter mPresenter2 = this.mPresenter;
                if (mPresenter2 != null) {
                    mPresenter2.userLogin(mUser2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Forwards username text changes to onNameChanged. setValue returns null for a null presenter,
     * and executeBindings calls it only with a presenter, so an installed watcher has one to call.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private LoginPresenter value;

        public OnTextChangedImpl setValue(LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.databinding.adapters.TextViewBindingAdapter.OnTextChanged
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onNameChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern as OnTextChangedImpl, forwarding changes to onVerifyChanged for the
     * verification-code field.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged {
        private LoginPresenter value;

        public OnTextChangedImpl1 setValue(LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.databinding.adapters.TextViewBindingAdapter.OnTextChanged
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onVerifyChanged(s, start, before, count);
        }
    }
}
