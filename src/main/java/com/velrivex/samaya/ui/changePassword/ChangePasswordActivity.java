package com.velrivex.samaya.ui.changePassword;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.ViewIds;
import app.location.base.BaseLocationActivity;
import app.location.base.ViewModelFactory;
import app.network.auth.ApiResult;
import com.velrivex.samaya.utils.TextChangeWatcher;
import app.ui.startup.postlogin.ChangePasswordObserver;
import app.ui.startup.postlogin.ChangePasswordViewModel;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velrivex.samaya.data.model.MobilePwdRulesResponse;

import f.f.c.u.h;
import com.google.gson.Gson;

import in.velrivex.samaya.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import l.b.k.s_2;

/**
 * Screen for setting a new password. The server supplies the rules, and the new password must pass
 * every one of them before it is sent. A save tapped before the rules arrive is held and run again
 * once they load.
 */
public final class ChangePasswordActivity extends BaseLocationActivity {
    public static final KProperty[] delegates;
    public HashMap _$_findViewCache;

    public Gson userSession;
    /**
     * Set only while a save waits for the rules. It is cleared and replayed on the first
     * successful rules result.
     */
    public boolean pendingSubmit;
    /**
     * Stays null until a Success result arrives. validateAndSubmit treats null as "rules not
     * loaded".
     */
    public MobilePwdRulesResponse passwordRules;

    public SharedPreferences sharedPref;
    public final Lazy viewModel$delegate;

    public ViewModelFactory viewModelFactory;

    public ChangePasswordActivity() {
        final class ViewModelInitializer extends Lambda implements Function0<ChangePasswordViewModel> {
            @Override
            public ChangePasswordViewModel invoke() {
                ChangePasswordActivity activity = ChangePasswordActivity.this;
                ViewModelFactory factory = activity.viewModelFactory;
                // viewModelFactory must be assigned before the view model is first read, or this
                // path throws.
                if (factory == null) {
                    Intrinsics.g("viewModelFactory");
                    throw null;
                }
                return (ChangePasswordViewModel) s_2.c0(activity, factory).a(ChangePasswordViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        Lazy lazy;
        lazy = h.T(new ViewModelInitializer());
        // The view model sits behind a Lazy, so the initializer above runs on the first getValue()
        // and not here in the constructor.
        this.viewModel$delegate = lazy;
    }

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.a(ChangePasswordActivity.class), "changePasswordViewModel", "getChangePasswordViewModel()Lcom/velrivex/samaya/ui/changePassword/ChangePasswordViewModel;");
        Reflection.b(propertyReference);
        delegates = new KProperty[1];
        delegates[0] = propertyReference;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public String getActionBarTitle() {
        return "Change Password";
    }

    /**
     * Throws if sharedPref was never assigned. Callers get a non-null value or an exception.
     */
    public final SharedPreferences getSharedPref() {
        SharedPreferences sharedPreferences = this.sharedPref;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.g("sharedPref");
        throw null;
    }

    @Override
    public void initViews() {
        ((Chip) _$_findCachedViewById(ViewIds.btSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangePasswordActivity.validateAndSubmit(ChangePasswordActivity.this);
            }
        });
        EditText confirmPasswordText = (TextInputEditText) _$_findCachedViewById(ViewIds.etConfirmPassword);
        Intrinsics.b(confirmPasswordText, "etConfirmPassword");
        ErrorClearerListener confirmPasswordListener = new ErrorClearerListener(0, this);
        confirmPasswordText.addTextChangedListener(new TextChangeWatcher(confirmPasswordListener));
        EditText newPasswordText = (TextInputEditText) _$_findCachedViewById(ViewIds.etNewPassword);
        Intrinsics.b(newPasswordText, "etNewPassword");
        ErrorClearerListener newPasswordListener = new ErrorClearerListener(1, this);
        newPasswordText.addTextChangedListener(new TextChangeWatcher(newPasswordListener));
        // Loading starts at view setup, so the rules are usually present by the first save.
        observeRules();
    }

    /**
     * Success fills and shows the rules text and replays any pending save. Every other result goes
     * to the base class's default handling.
     */
    public final void observeRules() {
        Lazy lazy = this.viewModel$delegate;
        KProperty kProperty = delegates[0];
        ((ChangePasswordViewModel) lazy.getValue()).repository.fetchMobilePwdRules().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApiResult apiResult = (ApiResult) o;
                if (apiResult instanceof ApiResult.Success) {
                    ChangePasswordActivity.this.hideProgress();
                    ChangePasswordActivity changePasswordActivity = ChangePasswordActivity.this;
                    MobilePwdRulesResponse mobilePwdRulesResponse = (MobilePwdRulesResponse) ((ApiResult.Success) apiResult).data;
                    changePasswordActivity.passwordRules = mobilePwdRulesResponse;
                    if (mobilePwdRulesResponse == null) {
                        Intrinsics.g("mobilePwdRulesResponse");
                        throw null;
                    }
                    // totalCount drives the loop, so the details list must hold at least that many
                    // entries. With two rules the text is two lines, each made of the bullet
                    // string, a space, the description and a newline. With zero rules the text is
                    // empty.
                    int totalCount = mobilePwdRulesResponse.getTotalCount();
                    String str = "";
                    for (int i = 0; i < totalCount; i++) {
                        str = str + changePasswordActivity.getString(R.string.bullet) + ' ' + mobilePwdRulesResponse.getPwdRuleDetails().get(i).getDescription() + '\n';
                    }
                    TextView textView = (TextView) changePasswordActivity._$_findCachedViewById(ViewIds.tvRulesDescription);
                    Intrinsics.b(textView, "tvRulesDescription");
                    textView.setText(String.valueOf(str));
                    TextView textView2 = (TextView) changePasswordActivity._$_findCachedViewById(ViewIds.tvRules);
                    Intrinsics.b(textView2, "tvRules");
                    h.j0(textView2);
                    TextView textView3 = (TextView) changePasswordActivity._$_findCachedViewById(ViewIds.tvRulesDescription);
                    Intrinsics.b(textView3, "tvRulesDescription");
                    h.j0(textView3);
                    // A save was requested before the rules had loaded
                    if (ChangePasswordActivity.this.pendingSubmit) {
                        // Cleared before validating, so the replay runs once. passwordRules is
                        // already set by now, so validateAndSubmit cannot request another wait.
                        ChangePasswordActivity.this.pendingSubmit = false;
                        ChangePasswordActivity.validateAndSubmit(ChangePasswordActivity.this);
                    }
                    return;
                }
                ChangePasswordActivity changePasswordActivity2 = ChangePasswordActivity.this;
                Intrinsics.b(apiResult, "it");
                BaseLocationActivity.handleResourceDefaults$default(changePasswordActivity2, apiResult, false, 2, null);
            }
        });
    }

    /**
     * Shows at most one error per press. An empty new password gets a prompt. Otherwise the first
     * rule that fails shows its description. Only if every rule passes is the confirmation
     * compared. The password is submitted only when no error was shown.
     */
    public static final void validateAndSubmit(ChangePasswordActivity changePasswordActivity) {
        boolean isValid = true;
        MobilePwdRulesResponse mobilePwdRulesResponse = changePasswordActivity.passwordRules;
        if (mobilePwdRulesResponse == null) {
            // Rules not loaded yet: fetch them and validate once they arrive
            changePasswordActivity.pendingSubmit = true;
            changePasswordActivity.observeRules();
            return;
        }
        TextInputEditText textInputEditText = (TextInputEditText) changePasswordActivity._$_findCachedViewById(ViewIds.etNewPassword);
        Intrinsics.b(textInputEditText, "etNewPassword");
        String newPassword = h.B0(textInputEditText);
        TextInputEditText textInputEditText2 = (TextInputEditText) changePasswordActivity._$_findCachedViewById(ViewIds.etConfirmPassword);
        Intrinsics.b(textInputEditText2, "etConfirmPassword");
        String confirmPassword = h.B0(textInputEditText2);
        // An empty new password skips the rule checks entirely.
        if (!(newPassword.length() == 0)) {
            MobilePwdRulesResponse rulesResponse = changePasswordActivity.passwordRules;
            if (rulesResponse == null) {
                Intrinsics.g("mobilePwdRulesResponse");
                throw null;
            }
            int totalCount = rulesResponse.getTotalCount();
            for (int i = 0; i < totalCount; i++) {
                MobilePwdRulesResponse expressionRules = changePasswordActivity.passwordRules;
                if (expressionRules == null) {
                    Intrinsics.g("mobilePwdRulesResponse");
                    throw null;
                }
                String expression = expressionRules.getPwdRuleDetails().get(i).getExpression();
                if (expression == null) {
                    Intrinsics.f("pattern");
                    throw null;
                }
                // The expression comes from the server response. A malformed expression makes
                // Pattern.compile throw PatternSyntaxException.
                Pattern compile = Pattern.compile(expression);
                Intrinsics.b(compile, "Pattern.compile(pattern)");
                MobilePwdRulesResponse mobilePwdRulesResponse2 = changePasswordActivity.passwordRules;
                if (mobilePwdRulesResponse2 == null) {
                    Intrinsics.g("mobilePwdRulesResponse");
                    throw null;
                }
                String description = mobilePwdRulesResponse2.getPwdRuleDetails().get(i).getDescription();
                // find() accepts a match anywhere in the password. For example, the rule "[0-9]"
                // passes "abc1". A rule that must cover the whole password needs its own anchors.
                if (!compile.matcher(newPassword).find()) {
                    TextInputLayout textInputLayout2 = (TextInputLayout) changePasswordActivity._$_findCachedViewById(ViewIds.tilNewPassword);
                    Intrinsics.b(textInputLayout2, "tilNewPassword");
                    h.i0(textInputLayout2, description);
                    isValid = false;
                    // Stops at the first failing rule, so later rule descriptions are never shown
                    // together with it.
                    break;
                }
            }
            // Runs only after all rules passed, so a mismatch never hides a rule error.
            if (isValid && !newPassword.equals(confirmPassword)) {
                TextInputLayout textInputLayout3 = (TextInputLayout) changePasswordActivity._$_findCachedViewById(ViewIds.tilConfirmPassword);
                Intrinsics.b(textInputLayout3, "tilConfirmPassword");
                String string = changePasswordActivity.getString(R.string.password_not_matching);
                Intrinsics.b(string, "getString(R.string.password_not_matching)");
                h.i0(textInputLayout3, string);
                isValid = false;
            }
        } else {
            TextInputLayout textInputLayout4 = (TextInputLayout) changePasswordActivity._$_findCachedViewById(ViewIds.tilNewPassword);
            Intrinsics.b(textInputLayout4, "tilNewPassword");
            String string = changePasswordActivity.getString(R.string.enter_valid_password);
            Intrinsics.b(string, "getString(R.string.enter_valid_password)");
            h.i0(textInputLayout4, string);
            isValid = false;
        }
        if (isValid) {
            Lazy lazy = changePasswordActivity.viewModel$delegate;
            KProperty kProperty = delegates[0];
            ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) lazy.getValue();
            TextInputEditText textInputEditText3 = (TextInputEditText) changePasswordActivity._$_findCachedViewById(ViewIds.etNewPassword);
            Intrinsics.b(textInputEditText3, "etNewPassword");
            // The password is read from the field again here instead of reusing newPassword from
            // above.
            String password = h.B0(textInputEditText3);
            if (password == null) {
                Intrinsics.f("password");
                throw null;
            }
            changePasswordViewModel.repository.changePassword(password).f(changePasswordActivity, new ChangePasswordObserver<>(changePasswordActivity));
        }
    }

    /**
     * A lookup that returns null is stored, but because get() then yields null, findViewById is
     * tried again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
