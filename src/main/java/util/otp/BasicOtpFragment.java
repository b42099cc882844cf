/*
 * OTP tab whose code is the raw byte array from the native SDK's getOTPv2, shown in its own
 * layout.
 */
package util.otp;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.mains.TabContents.BaseOtpFragment;

import vn.mk.token.sdk.SdkNative;

public class BasicOtpFragment extends BaseOtpFragment {

	@Override
	public byte[] getCode() {
		return SdkNative.getInstance().getOTPv2();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_otp_basic;
	}

}
