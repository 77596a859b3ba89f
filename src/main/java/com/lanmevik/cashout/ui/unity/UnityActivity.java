/*
 * Wraps each ad, button and dialog call inherited from UnityBaseActivity so that it runs on the
 * Android UI thread and never throws back to its caller. Every override hands a lambda to
 * runOnUiThread, which runs it at once when already on the UI thread and otherwise queues it, so a
 * call from another thread returns before the work is done. Inside, the base implementation is
 * invoked through super and any Exception is only printed. Banner showing and closing also pick
 * the native or regular variant from the inherited isShowNativeBanner flag.
 */
package com.lanmevik.cashout.ui.unity;

/**
 * unity总接口， 所有接口在此继承
 */

public class UnityActivity extends UnityBaseActivity {

    @Override
    public void showBannerAD(String ADID) {
        // Routes the one-argument form through the three-argument overload, so both calls make the
        // same native-or-regular choice on the UI thread.
        showBannerAD(ADID, 0, 0);
    }

    public void showBannerAD(String ADID, int iPos, int iAlign) {
        runOnUiThread(() -> {
            try {
                // The flag is read when the lambda runs, not when the method is called.
                if (isShowNativeBanner) {
                    // The native variant always receives 0 and 0 as its last two arguments,
                    // whatever iPos and iAlign were.
                    super.showNativeBannerAD(ADID, 0, 0);
                } else {
                    // super here names the base class's method, not the override above, so this
                    // call does not loop back into showBannerAD(String).
                    super.showBannerAD(ADID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void closeBanner() {
        runOnUiThread(() -> {
            try {
                // Uses the same flag as showBannerAD; if the flag changes between showing and
                // closing, the close call goes to the other banner kind.
                if (isShowNativeBanner){
                    super.closeNativeBanner();
                }else {
                    super.closeBanner();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void ClickNativeAd() {
        runOnUiThread(() -> {
            try {
                // As in every wrapper below, a failure here is printed and swallowed, so the
                // caller gets no signal that the click was not handled.
                super.ClickNativeAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showInteractionAD(int iPos, String ADID) {
        runOnUiThread(() -> {
            try {
                super.showInteractionAD(iPos,ADID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showNativeVideoAD(int iPos, String ADID) {
        runOnUiThread(() -> {
            try {
                super.showNativeVideoAD(iPos,ADID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showFullRewardVideo() {
        runOnUiThread(() -> {
            try {
                super.showFullRewardVideo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showRewardVideo(int iFlag, String videoId) {
        runOnUiThread(() -> {
            try {
                // iFlag and videoId are forwarded as given; when called off the UI thread, the
                // video request may only be queued by the time this method returns.
                super.showRewardVideo(iFlag,videoId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void moreGame() {
        runOnUiThread(() -> {
            try {
                super.moreGame();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void logout() {
        runOnUiThread(() -> {
            try {
                super.logout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void feedback() {
        runOnUiThread(() -> {
            try {
                super.feedback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showFeedbackBtn(int iScreenX, int iScreenY, int iWidth, int iHeight) {
        runOnUiThread(() -> {
            try {
                // The four show...Btn wrappers forward screen position and size exactly as
                // received, with no bounds check here.
                super.showFeedbackBtn(iScreenX, iScreenY,iWidth,iHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showMoreGameBtn(int iScreenX, int iScreenY, int iWidth, int iHeight) {
        runOnUiThread(() -> {
            try {
                super.showMoreGameBtn(iScreenX, iScreenY,iWidth,iHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showAgeRemindBtn(int iScreenX, int iScreenY, int iWidth, int iHeight) {
        runOnUiThread(() -> {
            try {
                super.showAgeRemindBtn(iScreenX, iScreenY,iWidth,iHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public void showAddictionBtn(int iScreenX, int iScreenY, int iWidth, int iHeight) {
        runOnUiThread(() -> {
            try {
                super.showAddictionBtn(iScreenX, iScreenY,iWidth,iHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void hideFeedBackBtn() {
        runOnUiThread(() -> {
            try {
                // The hide wrappers take no arguments and only forward to their base counterparts
                // on the UI thread.
                super.hideFeedBackBtn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void hideMoreGameBtn() {
        runOnUiThread(() -> {
            try {
                super.hideMoreGameBtn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void hideAgeRemindBtn() {
        runOnUiThread(() -> {
            try {
                super.hideAgeRemindBtn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }



    @Override
    public void hideAddictionBtn() {
        runOnUiThread(() -> {
            try {
                super.hideAddictionBtn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void rewardConfirmDialog(String title, int coinCount, String text) {
        runOnUiThread(() -> {
            try {
                // Title, count and text are forwarded unchanged; the dialog is built on the UI
                // thread, which Android requires for creating and touching views.
                super.rewardConfirmDialog(title, coinCount, text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void ShowRewardConfirmDialog(String title, int min, String txt) {
        runOnUiThread(() -> {
            try {
                super.ShowRewardConfirmDialog(title, min, txt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void ShowFreeRewardDialog(String title, int min, String text) {
        runOnUiThread(() -> {
            try {
                super.ShowFreeRewardDialog(title, min, text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void ShowWebFloat(String url) {
        runOnUiThread(() -> {
            try {
                // The URL is passed through as is; null or empty values are not checked here.
                super.ShowWebFloat(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void Share(String content) {
        runOnUiThread(() -> {
            try {
                // Share content is forwarded unchanged; any exception from the base share call is
                // printed, not rethrown.
                super.Share(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
