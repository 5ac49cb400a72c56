/*
 * Request for the SecurityService_EditProfile call, carrying the current login plus the new email,
 * nickname and both passwords.
 */
package com.ralroBex.playt.request.security;

import com.ralroBex.playt.request.base.ApiRequest;

public class EditProfileRequest extends ApiRequest {
    
    public EditProfileRequest(
	    String loginEmailId,
	    String newEmail,
	    String nickname,
	    String currentPassword,
	    String newPassword) {
	super(loginEmailId);
	// These four parameters follow the three common ones added by the base constructor.
	addParameter("newEmail", newEmail);
	addParameter("nickName", nickname);
	addParameter("currentPassword", currentPassword);
	addParameter("newPassword", newPassword);
    }

    @Override
    protected String getApiName() {
        return "SecurityService_EditProfile";
    }
}
