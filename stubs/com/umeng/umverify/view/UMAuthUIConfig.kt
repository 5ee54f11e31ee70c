// Stands in for the umeng one-tap sign-in SDK's auth-page style (com.umeng.umverify, no registry
// serves it). The auth page never opens here, so the style setters only chain.
package com.umeng.umverify.view

class UMAuthUIConfig private constructor() {
    @Suppress("UNUSED_PARAMETER")
    class Builder {
        fun setAppPrivacyOne(name: String, url: String) = this
        fun setAppPrivacyTwo(name: String, url: String) = this
        fun setAppPrivacyColor(base: Int, color: Int) = this
        fun setAuthPageActIn(enter: String, exit: String) = this
        fun setAuthPageActOut(enter: String, exit: String) = this
        fun setCheckboxHidden(v: Boolean) = this
        fun setCheckedImgPath(v: String) = this
        fun setUncheckedImgPath(v: String) = this
        fun setDialogHeight(v: Int) = this
        fun setDialogWidth(v: Int) = this
        fun setLightColor(v: Boolean) = this
        fun setLogBtnBackgroundPath(v: String) = this
        fun setLogBtnOffsetY(v: Int) = this
        fun setLogBtnOffsetY_B(v: Int) = this
        fun setLogBtnText(v: String) = this
        fun setLogBtnTextColor(v: Int) = this
        fun setLogBtnTextSize(v: Int) = this
        fun setLogBtnTextSizeDp(v: Int) = this
        fun setLogoHeight(v: Int) = this
        fun setLogoHidden(v: Boolean) = this
        fun setLogoImgPath(v: String) = this
        fun setLogoOffsetY(v: Int) = this
        fun setLogoWidth(v: Int) = this
        fun setNavColor(v: Int) = this
        fun setNavReturnImgPath(v: String) = this
        fun setNavText(v: String) = this
        fun setNavTextColor(v: Int) = this
        fun setNumFieldOffsetY(v: Int) = this
        fun setNumberSize(v: Int) = this
        fun setNumberSizeDp(v: Int) = this
        fun setPageBackgroundPath(v: String) = this
        fun setPrivacyAlertBtnBackgroundImgPath(v: String) = this
        fun setPrivacyAlertBtnHeight(v: Int) = this
        fun setPrivacyAlertBtnTextColor(v: Int) = this
        fun setPrivacyAlertBtnWidth(v: Int) = this
        fun setPrivacyAlertContentAlignment(v: Int) = this
        fun setPrivacyAlertContentHorizontalMargin(v: Int) = this
        fun setPrivacyAlertCornerRadiusArray(v: IntArray) = this
        fun setPrivacyAlertHeight(v: Int) = this
        fun setPrivacyAlertIsNeedShow(v: Boolean) = this
        fun setPrivacyAlertWidth(v: Int) = this
        fun setPrivacyBefore(v: String) = this
        fun setPrivacyOffsetY_B(v: Int) = this
        fun setPrivacyState(v: Boolean) = this
        fun setPrivacyTextSize(v: Int) = this
        fun setProtocolGravity(v: Int) = this
        fun setScreenOrientation(v: Int) = this
        fun setSloganOffsetY(v: Int) = this
        fun setSloganOffsetY_B(v: Int) = this
        fun setSloganText(v: String) = this
        fun setSloganTextColor(v: Int) = this
        fun setSloganTextSize(v: Int) = this
        fun setStatusBarColor(v: Int) = this
        fun setStatusBarHidden(v: Boolean) = this
        fun setStatusBarUIFlag(v: Int) = this
        fun setSwitchAccHidden(v: Boolean) = this
        fun setSwitchAccText(v: String) = this
        fun setSwitchAccTextColor(v: Int) = this
        fun setSwitchOffsetY(v: Int) = this
        fun setTapPrivacyAlertMaskCloseAlert(v: Boolean) = this
        fun setVendorPrivacyPrefix(v: String) = this
        fun setVendorPrivacySuffix(v: String) = this
        fun create() = UMAuthUIConfig()
    }
}
