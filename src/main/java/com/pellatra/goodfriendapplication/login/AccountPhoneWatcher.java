/*
 * Hides the verification-code field and its request button while the typed phone number matches a
 * saved account, and shows them again otherwise.
 */
package com.pellatra.goodfriendapplication.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pellatra.goodfriendapplication.user.AccountInfo;

class AccountPhoneWatcher implements TextWatcher {
    final LoginActivityFragment fragment;

    AccountPhoneWatcher(LoginActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke against the fragment's account list; the first exact match wins,
        // and a partial number never matches.
        for(AccountInfo account:fragment.accountlist){
            if(account.getPhone().equals(s.toString())){
                fragment.code_layout.setVisibility(View.GONE);
                fragment.getCode_btn.setVisibility(View.GONE);
                return ;
            }
        }
        fragment.code_layout.setVisibility(View.VISIBLE);
        fragment.getCode_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
