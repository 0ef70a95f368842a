/*
 * Lets the user set a new password that is checked against rules fetched from the server.
 * initViews wires the save chip to validateAndSubmit, attaches error-clearing watchers to both
 * password fields and starts observing the rules through observeRules. When a Success result
 * arrives, the rules are stored in passwordRules and listed on screen, and any save that was
 * waiting on them is run. validateAndSubmit needs passwordRules: it tests the new password against
 * each rule's regular expression in order, then checks the confirmation, and only if both pass
 * sends the password through the view model's repository. The view model is built lazily from
 * viewModelFactory, which must be set before initViews runs, because observeRules reads the view
 * model.
 */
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

import com.velrivex.samaya.utils.AppUtils;
import com.google.gson.Gson;

import in.velrivex.samaya.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelProviders;

public final class ChangePasswordActivity extends BaseLocationActivity {
    /**
     * Holds one property reference for the lazily created view model property. It is filled once,
     * in the static block.
     */
    public static final KProperty[] delegates;
    /**
     * Maps view ids to views. It is created on the first lookup by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public Gson userSession;
    /**
     * Set when save is pressed while passwordRules is still null. The rules observer clears it and
     * then runs validation again.
     */
    public boolean pendingSubmit;
    /**
     * Stays null until the first Success result. validateAndSubmit treats null as "rules not
     * loaded".
     */
    public MobilePwdRulesResponse passwordRules;

    /**
     * Must be assigned before getSharedPref is called, or that call throws.
     */
    public SharedPreferences sharedPref;
    /**
     * The first getValue runs ViewModelInitializer. Later calls return the same view model.
     */
    public final Lazy viewModel$delegate;

    /**
     * Read only when the view model is first created. If it is still null then, creation throws
     * UninitializedPropertyAccessException.
     */
    public ViewModelFactory viewModelFactory;

    public ChangePasswordActivity() {
        final class ViewModelInitializer extends Lambda<ChangePasswordViewModel> implements Function0<ChangePasswordViewModel> {
            @Override
            public ChangePasswordViewModel invoke() {
                ChangePasswordActivity activity = ChangePasswordActivity.this;
                ViewModelFactory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                // ViewModelProviders scopes the view model to this activity, so repeated lookups
                // with the same activity yield one instance.
                return ViewModelProviders.of(activity, factory).get(ChangePasswordViewModel.class);
            }

            public ViewModelInitializer() {
                // The argument 0 is the arity of this no-argument function.
                super(0);
            }
        }
        Lazy lazy;
        lazy = LazyKt.lazy(new ViewModelInitializer());
        this.viewModel$delegate = lazy;
    }

    static {
        // Describes the property as a getter returning the view model. It is registered through
        // Reflection and kept in delegates.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordActivity.class), "changePasswordViewModel", "getChangePasswordViewModel()Lcom/velrivex/samaya/ui/changePassword/ChangePasswordViewModel;");
        Reflection.property1(propertyReference);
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
     * Throws UninitializedPropertyAccessException naming sharedPref when the field was never set.
     */
    public final SharedPreferences getSharedPref() {
        SharedPreferences sharedPreferences = this.sharedPref;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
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
        // Each field gets its own listener, so editing a field clears only the error
        // validateAndSubmit put on that field.
        EditText confirmPasswordText = (TextInputEditText) _$_findCachedViewById(ViewIds.etConfirmPassword);
        Intrinsics.checkExpressionValueIsNotNull(confirmPasswordText, "etConfirmPassword");
        ErrorClearerListener confirmPasswordListener = new ErrorClearerListener(0, this);
        confirmPasswordText.addTextChangedListener(new TextChangeWatcher(confirmPasswordListener));
        EditText newPasswordText = (TextInputEditText) _$_findCachedViewById(ViewIds.etNewPassword);
        Intrinsics.checkExpressionValueIsNotNull(newPasswordText, "etNewPassword");
        ErrorClearerListener newPasswordListener = new ErrorClearerListener(1, this);
        newPasswordText.addTextChangedListener(new TextChangeWatcher(newPasswordListener));
        // Starts the rules fetch as soon as the views exist, so the rules are usually present by
        // the time save is pressed.
        observeRules();
    }

    public final void observeRules() {
        Lazy lazy = this.viewModel$delegate;
        KProperty kProperty = delegates[0];
        ((ChangePasswordViewModel) lazy.getValue()).loginRepository.fetchMobilePwdRules().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ApiResult apiResult = (ApiResult) o;
                if (apiResult instanceof ApiResult.Success) {
                    ChangePasswordActivity.this.hideProgress();
                    ChangePasswordActivity changePasswordActivity = ChangePasswordActivity.this;
                    // The payload of the Success result becomes the stored rules even before the
                    // null check below, so a null payload is stored and then throws.
                    MobilePwdRulesResponse mobilePwdRulesResponse = (MobilePwdRulesResponse) ((ApiResult.Success) apiResult).data;
                    changePasswordActivity.passwordRules = mobilePwdRulesResponse;
                    if (mobilePwdRulesResponse == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mobilePwdRulesResponse");
                        throw null;
                    }
                    // The loop runs over the details list, one line for each of its
                    // entries. With two rules the text is two lines, each made of the bullet
                    // string, a space, the description and a newline. With zero rules the text is
                    // empty.
                    int totalCount = mobilePwdRulesResponse.getPwdRuleDetails().size();
                    String rulesText = "";
                    for (int i = 0; i < totalCount; i++) {
                        rulesText = rulesText + changePasswordActivity.getString(R.string.bullet) + ' ' + mobilePwdRulesResponse.getPwdRuleDetails().get(i).getDescription() + '\n';
                    }
                    TextView rulesDescriptionView = (TextView) changePasswordActivity._$_findCachedViewById(ViewIds.tvRulesDescription);
                    Intrinsics.checkExpressionValueIsNotNull(rulesDescriptionView, "tvRulesDescription");
                    rulesDescriptionView.setText(String.valueOf(rulesText));
                    // The rules title and list are made visible only after the list text has been
                    // filled.
                    TextView rulesTitleView = (TextView) changePasswordActivity._$_findCachedViewById(ViewIds.tvRules);
                    Intrinsics.checkExpressionValueIsNotNull(rulesTitleView, "tvRules");
                    AppUtils.show(rulesTitleView);
                    AppUtils.show(rulesDescriptionView);
                    // A save was requested before the rules had loaded
                    if (ChangePasswordActivity.this.pendingSubmit) {
                        // The flag is cleared before validating again. With passwordRules now
                        // non-null, validateAndSubmit cannot set it again, so later emissions do
                        // not resubmit.
                        ChangePasswordActivity.this.pendingSubmit = false;
                        ChangePasswordActivity.validateAndSubmit(ChangePasswordActivity.this);
                    }
                    return;
                }
                // Any result other than Success is passed unchanged to handleResource.
                ChangePasswordActivity changePasswordActivity = ChangePasswordActivity.this;
                Intrinsics.checkExpressionValueIsNotNull(apiResult, "it");
                changePasswordActivity.handleResource(apiResult);
            }
        });
    }

    /**
     * Static entry point used by the save chip and by the rules observer. The checks run in this
     * order: rules loaded, new password not empty, each rule in list order, confirmation equal.
     * Only the first failure is shown. For example, with rules A and B and a password that passes
     * A but fails B, B's description appears on the new-password layout and the confirmation is
     * not checked.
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
        TextInputEditText newPasswordField = (TextInputEditText) changePasswordActivity._$_findCachedViewById(ViewIds.etNewPassword);
        Intrinsics.checkExpressionValueIsNotNull(newPasswordField, "etNewPassword");
        String newPassword = AppUtils.getTextString(newPasswordField);
        TextInputEditText confirmPasswordField = (TextInputEditText) changePasswordActivity._$_findCachedViewById(ViewIds.etConfirmPassword);
        Intrinsics.checkExpressionValueIsNotNull(confirmPasswordField, "etConfirmPassword");
        String confirmPassword = AppUtils.getTextString(confirmPasswordField);
        // An empty new password skips the rule and confirmation checks and shows only the
        // enter_valid_password error.
        if (!(newPassword.length() == 0)) {
            MobilePwdRulesResponse rulesResponse = changePasswordActivity.passwordRules;
            if (rulesResponse == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mobilePwdRulesResponse");
                throw null;
            }
            int totalCount = rulesResponse.getPwdRuleDetails().size();
            // The loop stops at the first rule whose pattern does not match, so only one rule
            // description is shown at a time.
            for (int i = 0; i < totalCount; i++) {
                MobilePwdRulesResponse expressionRules = changePasswordActivity.passwordRules;
                if (expressionRules == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mobilePwdRulesResponse");
                    throw null;
                }
                String expression = expressionRules.getPwdRuleDetails().get(i).getExpression();
                // A rule with a null expression throws here instead of being skipped.
                if (expression == null) {
                    Intrinsics.checkParameterIsNotNull(expression, "pattern");
                    throw null;
                }
                // Each expression is compiled on every validation. An invalid expression makes
                // Pattern.compile throw PatternSyntaxException.
                Pattern rulePattern = Pattern.compile(expression);
                Intrinsics.checkExpressionValueIsNotNull(rulePattern, "Pattern.compile(pattern)");
                MobilePwdRulesResponse descriptionRules = changePasswordActivity.passwordRules;
                if (descriptionRules == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mobilePwdRulesResponse");
                    throw null;
                }
                String description = descriptionRules.getPwdRuleDetails().get(i).getDescription();
                // find() passes if the pattern matches anywhere in the password. For example, the
                // expression [0-9] accepts "abc1"; a rule must use anchors to constrain the whole
                // value.
                if (!rulePattern.matcher(newPassword).find()) {
                    TextInputLayout newPasswordLayout = (TextInputLayout) changePasswordActivity._$_findCachedViewById(ViewIds.tilNewPassword);
                    Intrinsics.checkExpressionValueIsNotNull(newPasswordLayout, "tilNewPassword");
                    AppUtils.showError(newPasswordLayout, description);
                    isValid = false;
                    break;
                }
            }
            // The confirmation is compared as an exact, case-sensitive string, and only after
            // every rule has passed.
            if (isValid && !newPassword.equals(confirmPassword)) {
                TextInputLayout confirmPasswordLayout = (TextInputLayout) changePasswordActivity._$_findCachedViewById(ViewIds.tilConfirmPassword);
                Intrinsics.checkExpressionValueIsNotNull(confirmPasswordLayout, "tilConfirmPassword");
                String message = changePasswordActivity.getString(R.string.password_not_matching);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.password_not_matching)");
                AppUtils.showError(confirmPasswordLayout, message);
                isValid = false;
            }
        } else {
            TextInputLayout newPasswordLayout = (TextInputLayout) changePasswordActivity._$_findCachedViewById(ViewIds.tilNewPassword);
            Intrinsics.checkExpressionValueIsNotNull(newPasswordLayout, "tilNewPassword");
            String message = changePasswordActivity.getString(R.string.enter_valid_password);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.enter_valid_password)");
            AppUtils.showError(newPasswordLayout, message);
            isValid = false;
        }
        if (isValid) {
            Lazy lazy = changePasswordActivity.viewModel$delegate;
            KProperty kProperty = delegates[0];
            ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) lazy.getValue();
            TextInputEditText passwordField = (TextInputEditText) changePasswordActivity._$_findCachedViewById(ViewIds.etNewPassword);
            Intrinsics.checkExpressionValueIsNotNull(passwordField, "etNewPassword");
            // The password is read from the field again here; it is the same text held in
            // newPassword above.
            String password = AppUtils.getTextString(passwordField);
            if (password == null) {
                Intrinsics.checkParameterIsNotNull(password, "password");
                throw null;
            }
            // ChangePasswordObserver receives the change result, bound to this activity's
            // lifecycle.
            changePasswordViewModel.loginRepository.changePassword(password).observe(changePasswordActivity, new ChangePasswordObserver<>(changePasswordActivity));
        }
    }

    /**
     * Looks up the cache first, then falls back to findViewById and stores the result. A missing
     * view stores null, so later calls for that id repeat findViewById.
     */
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
