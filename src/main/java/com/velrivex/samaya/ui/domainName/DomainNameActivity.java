/*
 * Asks for an organization id and sends it to be looked up. initViews wires the validate chip to
 * submitDomain and adds a text listener. On each change, the listener sets the layout hint to the
 * organization URL built from the typed text and turns off the error display. submitDomain rejects
 * empty input with an inline error. Otherwise it calls fetchDomainDetails on the lazily created
 * LoginViewModel's repository and hands the result to a DomainNameObserver bound to this activity.
 * viewModelFactory must be set before the first submit. sharedPref must be set before
 * getSharedPref or getSharedPrefs is called.
 */
package com.velrivex.samaya.ui.domainName;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import app.databinding.ViewIds;
import app.location.base.BaseLocationActivity;
import app.location.base.ViewModelFactory;
import app.login.LoginViewModel;
import ui.domainname.DomainNameObserver;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelProviders;

public final class DomainNameActivity extends BaseLocationActivity {
    /**
     * Holds one property reference for the lazily created LoginViewModel. It is filled once, in
     * the static block.
     */
    public static final KProperty[] delegates;
    /**
     * Maps view ids to views. It is created on the first lookup.
     */
    public HashMap _$_findViewCache;

    public SharedPreferences sharedPref;
    /**
     * The view model is built on the first getValue, which happens only when a domain is
     * submitted.
     */
    public final Lazy viewModel$delegate;

    /**
     * Read only when the view model is first created. If it is null then, creation throws
     * UninitializedPropertyAccessException.
     */
    public ViewModelFactory viewModelFactory;

    public DomainNameActivity() {
        final class ViewModelInitializer extends Lambda<LoginViewModel> implements Function0<LoginViewModel> {
            @Override
            public LoginViewModel invoke() {
                DomainNameActivity activity = DomainNameActivity.this;
                ViewModelFactory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                // The view model is scoped to this activity through ViewModelProviders.
                return ViewModelProviders.of(activity, factory).get(LoginViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        Lazy lazy;
        lazy = LazyKt.lazy(new ViewModelInitializer());
        this.viewModel$delegate = lazy;
    }

    static {
        // Describes the view model property by name and getter signature, registered through
        // Reflection.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DomainNameActivity.class), "loginViewModel", "getLoginViewModel()Lcom/velrivex/samaya/ui/login/LoginViewModel;");
        Reflection.property1(propertyReference);
        delegates = new KProperty[1];
        delegates[0] = propertyReference;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_domain_name;
    }

    @Override
    public boolean isHomeUpEnabled() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return "Organization Id";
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

    /** The name DomainNameObserver reads the preferences by. */
    public final SharedPreferences getSharedPrefs() {
        // Delegates to getSharedPref, so it throws the same way when the field is unset.
        return getSharedPref();
    }

    @Override
    public void initViews() {
        ((Chip) _$_findCachedViewById(ViewIds.btnDomainValidate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DomainNameActivity.submitDomain(DomainNameActivity.this);
            }
        });
        TextInputEditText domainField = (TextInputEditText) _$_findCachedViewById(ViewIds.etDomainName);
        Intrinsics.checkExpressionValueIsNotNull(domainField, "etDomainName");
        // Shows the full organization URL as hint while typing
        final class DomainTextListener extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public Unit invoke(String it) {
                // A null text argument throws.
                if (it == null) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    throw null;
                }
                DomainNameActivity activity = DomainNameActivity.this;
                TextInputEditText domainText = (TextInputEditText) activity._$_findCachedViewById(ViewIds.etDomainName);
                Intrinsics.checkExpressionValueIsNotNull(domainText, "etDomainName");
                // The hint is built from the field's current text, not from the listener's
                // argument.
                String domain = AppUtils.getTextString(domainText);
                TextInputLayout domainLayout = (TextInputLayout) activity._$_findCachedViewById(ViewIds.tilDomainName);
                Intrinsics.checkExpressionValueIsNotNull(domainLayout, "tilDomainName");
                String hint;
                // Empty text falls back to the enter_domain_name prompt. Otherwise, the
                // organizationUrl string is used as a format pattern with the typed domain as its
                // only argument.
                if (TextUtils.isEmpty(domain)) {
                    hint = activity.getString(R.string.enter_domain_name);
                } else {
                    String urlFormat = activity.getString(R.string.organizationUrl);
                    Intrinsics.checkExpressionValueIsNotNull(urlFormat, "getString(R.string.organizationUrl)");
                    hint = String.format(urlFormat, Arrays.copyOf(new Object[]{domain}, 1));
                    Intrinsics.checkExpressionValueIsNotNull(hint, "java.lang.String.format(format, *args)");
                }
                domainLayout.setHint(hint);
                TextInputLayout errorLayout = (TextInputLayout) activity._$_findCachedViewById(ViewIds.tilDomainName);
                Intrinsics.checkExpressionValueIsNotNull(errorLayout, "tilDomainName");
                // Turning off the error on every edit removes the message submitDomain set, once
                // the user types again.
                errorLayout.setErrorEnabled(false);
                return Unit.INSTANCE;
            }

            public DomainTextListener() {
                super(1);
            }
        }
        // AppUtils.afterTextChanged attaches the listener to the domain field.
        AppUtils.afterTextChanged(domainField, new DomainTextListener());
    }

    public static final void submitDomain(DomainNameActivity domainNameActivity) {
        // canSend records whether the request may be sent. A failed check shows the inline error and
        // sends nothing.
        boolean canSend;
        TextInputEditText domainField = (TextInputEditText) domainNameActivity._$_findCachedViewById(ViewIds.etDomainName);
        Intrinsics.checkExpressionValueIsNotNull(domainField, "etDomainName");
        // Emptiness is decided by AppUtils.isEmptyText on the field.
        if (AppUtils.isEmptyText(domainField)) {
            canSend = false;
            TextInputLayout domainLayout = (TextInputLayout) domainNameActivity._$_findCachedViewById(ViewIds.tilDomainName);
            Intrinsics.checkExpressionValueIsNotNull(domainLayout, "tilDomainName");
            // The message is a literal string, not a string resource.
            domainLayout.setError("Domain name cannot be empty");
        } else {
            canSend = true;
        }
        if (canSend) {
            Lazy lazy = domainNameActivity.viewModel$delegate;
            KProperty kProperty = delegates[0];
            LoginViewModel loginViewModel = (LoginViewModel) lazy.getValue();
            TextInputEditText subDomainField = (TextInputEditText) domainNameActivity._$_findCachedViewById(ViewIds.etDomainName);
            Intrinsics.checkExpressionValueIsNotNull(subDomainField, "etDomainName");
            // The field is read again here. The value sent is the same text that passed the
            // emptiness check.
            String subDomain = AppUtils.getTextString(subDomainField);
            // A null sub-domain throws instead of sending a request.
            if (subDomain != null) {
                // Each submit starts a new fetch and adds a new DomainNameObserver, bound to this
                // activity's lifecycle.
                loginViewModel.loginRepo.fetchDomainDetails(subDomain).observe(domainNameActivity, new DomainNameObserver<>(domainNameActivity));
            } else {
                Intrinsics.checkParameterIsNotNull(subDomain, "subDomain");
                throw null;
            }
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
