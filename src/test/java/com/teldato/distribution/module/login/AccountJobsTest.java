/*
 * Robolectric tests that drive the login, password-reset, merchant, account-activation and
 * image-selector screens against the stub server inherited from the base class, then check the
 * screens and the server's recorded state. The helpers chain into flows: typeLogin and login
 * produce the intent the login screen starts next, and open builds the target activity from that
 * intent after checking its class. For photos, addImage first puts a real PNG into the fake
 * MediaStore. choosePhotoSource then returns the selector intent a form starts, and chooseImage
 * runs that selector and hands its result back to the form. The @Before step has to run first,
 * because addImage and the selector both read the fake media provider it installs.
 */
package com.teldato.distribution.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.areapicker.AreaPickerDialog;
import app.areapicker.DetailDialog;
import app.binding2.IncludeActivationMerchantInfoEditBinding;
import app.imageselector.MultiImageSelectorFragment;
import common.navigation.ActivityNavigator;

import com.teldato.distribution.AppTestBase;
import com.teldato.distribution.R;
import com.teldato.distribution.base.MainActivity;
import com.teldato.distribution.entity.imageSelector.Image;
import com.teldato.distribution.imageSelector.MultiImageSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Login help, password reset, merchant page, account activation, photo pick and upload (issue 3). */
public class AccountJobsTest extends AppTestBase {

    /**
     * Runs before every test, so each test gets a fresh in-memory MediaStore for addImage and the
     * selector, and the application reports camera and storage permissions as granted.
     */
    @Before
    public void deviceImages() {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds a fresh LoginActivity each call and clicks login without waiting, so the caller
     * decides what to check: a started intent, or a toast when the password is wrong.
     */
    private LoginActivity typeLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstInput.setText(account);
        login.binding.secondInput.setText(password);
        login.binding.loginButton.performClick();
        return login;
    }

    /**
     * Returns the intent the new login screen starts, using the base class's nextStarted; callers
     * pass it to open or compare its target class.
     */
    private Intent login(String account, String password) {
        return nextStarted(typeLogin(account, password));
    }

    /**
     * The class check runs before building, so a wrong navigation fails with both class names
     * rather than later in a cast; an intent with no component would throw here instead. The 100
     * ms idle lets work the new screen posts during setup run before the test touches its views.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleFor(100);
        return activity;
    }

    /**
     * The comparison starts from the expected text, so while no toast has shown yet (a null latest
     * toast) the check is false rather than throwing.
     */
    private void waitForToast(String text) {
        waitUntil(() -> text.equals(getTextOfLatestToast()));
    }

    /** Taps the view, which must show the toast (string resource id or text). */
    private void tapExpecting(View view, Object toast) {
        // Clearing earlier toasts means only a toast shown by this tap can satisfy the check; if
        // the tap shows none, the latest text is null and the assertion fails.
        ShadowToast.reset();
        view.performClick();
        // An Integer is resolved as a string resource, for example R.string.hint_input_address
        // becomes its text; any other value is compared as it is.
        assertEquals(toast instanceof Integer ? getApplication().getString((Integer) toast) : toast, getTextOfLatestToast());
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns null while the layout manager has not laid out that position yet, which is why
     * callers wait on it before tapping.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Waits for the region picker, then taps one row per level (province, city, county). */
    private void pickRegion(int... rows) {
        // The picker can show before its lists are filled, so the test waits for the dialog itself
        // and then separately for each row.
        waitUntil(() -> getLatestDialog() instanceof AreaPickerDialog && getLatestDialog().isShowing());
        AreaPickerDialog picker = (AreaPickerDialog) getLatestDialog();
        // Level i uses the picker's i-th page; for example pickRegion(1, 2) taps row 1 on the
        // first page and row 2 on the second, then expects the picker to be closed.
        for (int level = 0; level < rows.length; level++) {
            RecyclerView list = picker.pageViews.get(level).findViewById(R.id.recyclerview);
            // Copied into a local so the lambda captures a fixed position.
            int position = rows[level];
            waitUntil(() -> row(list, position) != null);
            row(list, position).performClick();
        }
        // Fails if more levels were still needed after the last tap, because then the picker would
        // stay open.
        assertFalse(picker.isShowing());
    }

    /**
     * Fills all four principal fields with valid values; the store test then clears one phone
     * again to reach the phone-format check.
     */
    private void fillPrincipals(IncludeActivationMerchantInfoEditBinding principals) {
        principals.firstPrincipal.setText("Lu Bo");
        principals.firstPrincipalPhone.setText("13800000031");
        principals.secondPrincipal.setText("Lu Yi");
        principals.secondPrincipalPhone.setText("13800000032");
    }

    /** Adds a PNG of noise (it compresses badly) to MediaStore under Pictures/folder. */
    private String addImage(String folder, String name) throws Exception {
        // These values decide the relative path the provider gives the image, so the selector
        // later lists it under the folder named here.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + folder + "/");
        values.put(MediaStore.Images.Media.SIZE, 1);
        String path;
        // The insert returns the new row's URI, and querying its DATA column yields the file path
        // the provider assigned; try-with-resources closes the cursor.
        try (Cursor cursor = getApplication().getContentResolver().query(getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        // The provider only records the path, so the parent directories must exist before ImageIO
        // can write the file.
        new File(path).getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(1600, 1000, BufferedImage.TYPE_INT_RGB);
        // Seed 7 gives the same pixels on every run; each of the 1600 × 1000 pixels gets a random
        // RGB int, so the PNG stays large and the tests can see that uploads shrink it.
        image.getRaster().setDataElements(0, 0, 1600, 1000, new Random(7).ints(1600 * 1000).toArray());
        ImageIO.write(image, "png", new File(path));
        return path;
    }

    /** Taps a photo view, then the chooser's entry with that text; returns the selector it opened. */
    private Intent choosePhotoSource(FragmentActivity form, View photo, int label) {
        // The tap shows the chooser dialog fragment that is looked up below by its tag.
        photo.performClick();
        idleFor(100);
        DialogFragment chooser = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ThreeSelectDialog");
        // Both entries are compared with the label text, and only a matching one is clicked; if
        // neither matches, nothing starts and the returned intent is null.
        for (int id : new int[]{R.id.tv_choice_1, R.id.tv_choice_2}) {
            TextView entry = chooser.getDialog().findViewById(id);
            if (text(entry).equals(form.getString(label))) {
                entry.performClick();
            }
        }
        idleFor(100);
        // Takes the started intent off Robolectric's queue, so a later call sees only later
        // starts.
        return shadowOf(form).getNextStartedActivity();
    }

    /** Runs the image selector, taps the image at path and hands its result to the form. */
    private void chooseImage(Activity form, Intent intent, String path) {
        // open checks that the intent really targets the selector before building it.
        MultiImageSelectorActivity selector = open(MultiImageSelectorActivity.class, intent);
        MultiImageSelectorFragment grid = (MultiImageSelectorFragment) selector.getSupportFragmentManager().findFragmentById(R.id.image_grid);
        // The grid loads images asynchronously, so the test waits for its loaded flag before
        // reading the adapter.
        waitUntil(() -> grid.dataLoaded);
        // Scans every grid position; the camera tile's item is null, which is why the null check
        // comes first.
        for (int i = 0; i < grid.imageAdapter.getCount(); i++) {
            Image image = grid.imageAdapter.getItem(i);
            if (image != null && image.path.equals(path)) {
                grid.gridView.performItemClick(null, i, i);
            }
        }
        // A single pick must finish the selector at once; otherwise there would be no result to
        // pass back.
        assertTrue(selector.isFinishing());
        // Delivers the selector's result code and data to the form as the answer to the original
        // intent, as if the selector had returned normally.
        shadowOf(form).receiveResult(intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void loginHelpShowsTheHelpText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The icon tap shows a DetailDialog added under the tag "help".
        login.binding.icon.performClick();
        idleFor(100);
        DetailDialog help = (DetailDialog) login.getSupportFragmentManager().findFragmentByTag("help");
        assertEquals(login.getString(R.string.login_help_tip), text(help.binding.tvMessage));
        assertEquals(login.getString(R.string.btn_confirm), text(help.binding.btnConfirm));
        // The help dialog has a confirm button only; its cancel button is hidden.
        assertEquals(View.GONE, help.binding.btnCancel.getVisibility());
    }

    @Test
    public void forgottenPasswordIsResetForTheChosenAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.firstLabel.performClick();
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        forget.binding.phoneEt.setText("13900000002");
        forget.binding.sendCodeButton.performClick();
        waitForToast("获取验证码成功！");
        assertFalse(forget.binding.sendCodeButton.isEnabled());
        // The code is taken from what the stub server recorded for this phone, so the test never
        // needs a real message.
        forget.binding.verifyCodeEt.setText(server.state().lastSmsCode("13900000002"));
        forget.binding.nextBtn.performClick();

        // Both accounts bound to the phone are listed; the second one is chosen.
        ForgetPsdChooseStoreActivity choose = open(ForgetPsdChooseStoreActivity.class, nextStarted(forget));
        // The phone screen closes itself once it moves on to the account list.
        assertTrue(forget.isFinishing());
        RecyclerView list = choose.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("shop2", text(row(list, 1).findViewById(R.id.accountText)));
        // Ticking row 1 selects the second account, and the title bar's right text confirms the
        // choice.
        row(list, 1).findViewById(R.id.checkIcon).performClick();
        choose.getRightTextView().performClick();

        ForgetChangePsdActivity change = open(ForgetChangePsdActivity.class, shadowOf(choose).getNextStartedActivity());
        // The change screen shows the store name and the account chosen on the previous screen.
        assertEquals("Hilltop Store", text(change.binding.secondLabel));
        assertEquals("shop2", text(change.binding.firstLabel));
        change.binding.secondInput.setText("newpass");
        change.binding.firstInput.setText("newpass");
        // thirdLabel acts as the submit control on this screen.
        change.binding.thirdLabel.performClick();
        waitForToast("设置成功！");
        assertEquals(LoginActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        assertTrue(change.isFinishing());

        // The new password logs in, the old one no longer does.
        assertEquals(MainActivity.class.getName(), login("shop2", "newpass").getComponent().getClassName());
        // Uses typeLogin because a rejected login starts no activity; the old password must now
        // fail with the server's message.
        typeLogin("shop2", "123456");
        waitForToast("Wrong password");
    }

    @Test
    public void passwordResetChecksItsFields() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        String noPhone = "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01";
        // With the phone empty, both the send-code and next buttons stop at the same local check.
        tapExpecting(forget.binding.sendCodeButton, noPhone);
        tapExpecting(forget.binding.nextBtn, noPhone);
        forget.binding.phoneEt.setText("13900000002");
        tapExpecting(forget.binding.nextBtn, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        // None of the failed checks above may have reached the server.
        assertTrue(server.state().requests().isEmpty());
        // A wrong code shows the server's message and stays.
        forget.binding.verifyCodeEt.setText("000000");
        forget.binding.nextBtn.performClick();
        waitForToast("Wrong verification code");
        // After a wrong code the screen stays open so the user can retry.
        assertFalse(forget.isFinishing());

        // Builds the change screen directly with the extras it reads, skipping the phone and
        // account steps.
        Intent intent = new Intent().putExtra("PHONE", "13900000002").putExtra("MEMBER_CODE", "M1003");
        ForgetChangePsdActivity change = Robolectric.buildActivity(ForgetChangePsdActivity.class, intent).setup().get();
        change.binding.secondInput.setText("abc123");
        // Only one of the two password fields is filled at this point.
        tapExpecting(change.binding.thirdLabel, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        change.binding.firstInput.setText("abc124");
        // The two fields now differ (abc123 and abc124), which gives a different message.
        tapExpecting(change.binding.thirdLabel, "\u65b0\u5bc6\u7801\u4e0e\u91cd\u590d\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
        assertNull(server.state().lastRequest("user/retrievePwd"));
        // Neither rejected submit sent a reset request, and the stored password is still the
        // original one.
        assertEquals("123456", server.state().account("shop2").password);
    }

    @Test
    public void merchantWithoutOpenMemberGoesOnToTheMainScreen() {
        // This account's login leads to the merchant page instead of the main screen.
        MerchantUnactivationActivity page = open(MerchantUnactivationActivity.class, login("merchant", "123456"));
        assertEquals(page.getString(R.string.merchant_unactivation_title), text(page.titleView));
        // The right text continues to the main screen and closes the page.
        page.getRightTextView().performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void accountPageShowsTheAccountAndOpensTheFormOfItsType() {
        // Each row gives the account, the name the page should show, text its type line must
        // contain, and the form class the next button must open.
        String[][] cases = {
                {"newstore", "Corner Store", "直营", ActivationStoreEditActivity.class.getName()},
                {"newcompany", "Harbour Goods Ltd.", "企业", ActivationCompanyEditActivity.class.getName()},
                {"newperson", "Huang Min", "个人", ActivationPersonEditActivity.class.getName()},
        };
        for (String[] c : cases) {
            ActivationAccountActivity page = open(ActivationAccountActivity.class, login(c[0], "123456"));
            // The account name arrives after a server call, so the test waits for it before
            // checking the other fields.
            waitUntil(() -> c[1].equals(text(page.binding.accountDealerName)));
            assertTrue(text(page.binding.accountActivateTime).contains("2030-06-30"));
            assertTrue(text(page.binding.confirmDistributor).contains(c[2]));
            page.binding.nextExtend.performClick();
            Intent form = shadowOf(page).getNextStartedActivity();
            assertEquals(c[3], form.getComponent().getClassName());
            assertTrue(page.isFinishing());
        }
        // "Exit" only goes back to the login page.
        ActivationAccountActivity page = open(ActivationAccountActivity.class, login("newstore", "123456"));
        assertEquals("Exit", text(page.rightTextView));
        page.rightTextView.performClick();
        // Only the class name's ending is checked here.
        assertTrue(shadowOf(page).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginActivity"));
    }

    @Test
    public void storeFormChecksItsFieldsThenActivatesTheStore() {
        // Logs in as newstore, the account the stub server updates when this form is submitted.
        login("newstore", "123456");
        ActivationStoreEditActivity form = Robolectric.buildActivity(ActivationStoreEditActivity.class).setup().get();
        var store = form.binding.channelInfo;
        // Each tap reports the first field still missing, in the form's order.
        View submit = form.binding.actionButton;
        tapExpecting(submit, R.string.hint_input_channel_name);
        store.channelName.setText("Corner Store");
        tapExpecting(submit, R.string.hint_channel_manager);
        store.channelManager.setText("Chen Jie");
        tapExpecting(submit, R.string.hint_channel_phone);
        store.channelPhone.setText("13800000004");
        // Every text field is filled by now, so the empty area is the next field reported.
        tapExpecting(submit, R.string.hint_area_picker);
        // A city without counties completes the region at two levels.
        store.areaPicker.performClick();
        // Only two levels are picked, and the assertion in pickRegion confirms the picker closed
        // after the second one.
        pickRegion(1, 2);
        tapExpecting(submit, R.string.hint_input_address);
        store.address.setText("4 Corner Road");
        tapExpecting(submit, R.string.hint_contact_no_empty);
        fillPrincipals(form.binding.principalInfo);
        // With the first principal's phone cleared, the form reports a phone-format error rather
        // than an empty-field one.
        form.binding.principalInfo.firstPrincipalPhone.setText("");
        tapExpecting(submit, R.string.hint_contact_phone_format_error);
        form.binding.principalInfo.firstPrincipalPhone.setText("13800000031");
        assertEquals("Guangdong Dongguan", text(store.areaText));
        // None of the rejected taps sent an activation request.
        assertNull(server.state().lastRequest("user/activationDirect"));

        submit.performClick();
        // A valid submit moves to the waiting page, and the server then holds the new status and
        // the submitted store fields.
        ActivationWaitActivity wait = open(ActivationWaitActivity.class, nextStarted(form));
        var account = server.state().account("newstore");
        assertEquals(2, account.activationStatus);
        assertEquals(441900, account.directInfo.get("city").getAsInt());
        assertEquals("13800000032", account.directInfo.get("secondPrincipalPhone").getAsString());
        // The status page shows the submitted store, pending review.
        waitUntil(() -> text(wait.binding.waitStatusLayout.accountStatus).contains("待审核"));
        assertTrue(text(wait.binding.storeLayout.addressText).contains("4 Corner Road"));
    }

    @Test
    public void companyFormUploadsTheLicencePickedInTheAlbumAndActivates() throws Exception {
        // The licence image is added before the form opens, so the selector lists it.
        String licence = addImage("Scans", "licence.png");
        login("newcompany", "123456");
        ActivationCompanyEditActivity form = Robolectric.buildActivity(ActivationCompanyEditActivity.class).setup().get();
        var company = form.binding.companyInfo;
        company.entName.setText("Harbour Goods Ltd.");
        company.entCode.setText("ENT-0005");
        company.creditCode.setText("91440101MA5CXXXX05");
        company.legalPerson.setText("Liu Yang");
        company.address.setText("5 Harbour Road");
        company.areaPicker.performClick();
        // Three levels are picked, and the area text joins one name from each level.
        pickRegion(1, 0, 1);
        assertEquals("Guangdong Guangzhou Tianhe", text(company.areaText));
        fillPrincipals(form.binding.principalInfo);
        // Every field except the document photo is filled, so the missing document is reported.
        tapExpecting(form.binding.actionButton, R.string.hint_upload_document);
        // The chooser's album entry opens the image grid; its camera entry opens the camera at once.
        Intent camera = choosePhotoSource(form, form.binding.principalInfo.documentImage, R.string.tv_camera);
        assertTrue(camera.getBooleanExtra("open_camera", false));
        Intent album = choosePhotoSource(form, form.binding.principalInfo.documentImage, R.string.tv_album);
        assertFalse(album.getBooleanExtra("open_camera", true));
        chooseImage(form, album, licence);
        // Before submitting, the form holds the local file path of the chosen licence.
        assertEquals(licence, form.editBean.getDocument());
        // A failed upload shows the failure message and sends nothing; the next try goes through.
        StubServer.Endpoint upload = server.route("upload/img", request -> {
            throw new StubServer.Failure(StubServer.FAILED, "Disk full");
        });
        form.binding.actionButton.performClick();
        waitUntil(() -> ShadowToast.showedToast(form.getString(R.string.upload_fail_tip)));
        assertTrue(ShadowToast.showedToast("图片上传失败"));
        // Because the upload failed, no activation request was sent.
        assertNull(server.state().lastRequest("user/activationEnterprise"));
        // Restores the saved endpoint so the second submit can upload normally.
        server.route("upload/img", upload);
        form.binding.actionButton.performClick();
        open(ActivationWaitActivity.class, nextStarted(form));
        var account = server.state().account("newcompany");
        assertEquals(2, account.activationStatus);
        // The licence went up re-encoded smaller as JPEG, and the submission names its URL.
        var sent = server.state().uploads().get(0);
        // The PNG was written 1600 pixels wide, and the upload that arrived is 800 wide, half that
        // size.
        assertEquals(800, ImageIO.read(new ByteArrayInputStream(sent.bytes)).getWidth());
        // The submitted document is the server's file URL for the stored upload, not the local
        // path.
        assertEquals(server.baseUrl() + "/files/" + sent.name, account.enterpriseInfo.get("document").getAsString());
    }

    @Test
    public void personFormUploadsBothIdPhotosAndActivates() throws Exception {
        String front = addImage("Cards", "front.png");
        String back = addImage("Cards", "back.png");
        login("newperson", "123456");
        ActivationPersonEditActivity form = Robolectric.buildActivity(ActivationPersonEditActivity.class).setup().get();
        var person = form.binding.person;
        person.etUserName.setText("Huang Min");
        // With only the name filled, the form reports the next missing field.
        tapExpecting(form.binding.btnNext, R.string.hint_1032);
        // The gender picker starts on male, the birthday picker on today.
        person.layoutGender.performClick();
        // Confirming without changing anything keeps the picker's initial choice.
        getLatestDialog().findViewById(R.id.confirm).performClick();
        tapExpecting(form.binding.btnNext, R.string.hint_1033);
        person.layoutBirthday.performClick();
        getLatestDialog().findViewById(R.id.confirm).performClick();
        person.etUserPhone.setText("13800000006");
        person.layoutAddress.performClick();
        pickRegion(1, 1, 1);
        person.etDetailAddress.setText("6 Garden Lane");
        form.binding.personDocs.etEmergencyName.setText("Huang Bo");
        form.binding.personDocs.etEmergencyPhone.setText("13800000016");
        // Every text field is filled, so the front ID photo is the next thing reported missing.
        tapExpecting(form.binding.btnNext, R.string.hint_1036);
        chooseImage(form, choosePhotoSource(form, form.binding.personDocs.imageFront, R.string.dialog_title_photo), front);
        tapExpecting(form.binding.btnNext, R.string.hint_1040);
        chooseImage(form, choosePhotoSource(form, form.binding.personDocs.imageBack, R.string.dialog_title_photo), back);

        form.binding.btnNext.performClick();
        open(ActivationWaitActivity.class, nextStarted(form));
        var account = server.state().account("newperson");
        assertEquals(2, account.activationStatus);
        var info = account.personalInfo;
        // The submitted gender and birthday come from the pickers' initial values: 2, and today's
        // ISO date.
        assertEquals(2, info.get("gender").getAsInt());
        assertEquals(LocalDate.now().toString(), info.get("birthday").getAsString());
        // Both photos went up compressed; the document names the two uploads.
        String[] document = info.get("document").getAsString().split(",");
        assertEquals(2, server.state().uploads().size());
        assertFalse(document[0].equals(document[1]));
        // The stored back photo is smaller in bytes than the noise PNG it came from.
        assertTrue(server.state().fileAt(document[1]).bytes.length < new File(back).length());
    }

    @Test
    public void rejectedAccountShowsTheReasonAndResubmitsThroughThePrefilledForm() {
        // The licence on the server is kept at an https address.
        String licence = server.baseUrl().replace("http:", "https:") + "/files/licence.png";
        server.state().account("rejected").enterpriseInfo.addProperty("document", licence);
        ActivationWaitActivity wait = open(ActivationWaitActivity.class, login("rejected", "123456"));
        waitUntil(() -> text(wait.binding.waitApproveLayout.ebReason).contains("The business licence photo is unreadable."));
        assertTrue(text(wait.binding.waitStatusLayout.accountStatus).contains("未通过"));
        wait.getRightTextView().performClick();
        Intent edit = shadowOf(wait).getNextStartedActivity();
        // PAGE_FROM 1 marks the form as opened to resubmit a rejected account.
        assertEquals(1, edit.getIntExtra("PAGE_FROM", 0));

        ActivationCompanyEditActivity form = open(ActivationCompanyEditActivity.class, edit);
        assertEquals("Eastern Supplies Ltd.", text(form.binding.companyInfo.entName));
        // The form is filled in from the server's stored data, including the area text.
        assertEquals("Beijing Beijing City Dongcheng", text(form.binding.companyInfo.areaText));
        form.binding.companyInfo.address.setText("6 East Street");
        form.binding.actionButton.performClick();
        // The resubmit passes PAGE_FROM 1 on to the next screen as well.
        assertEquals(1, nextStarted(form).getIntExtra("PAGE_FROM", 0));
        var account = server.state().account("rejected");
        assertEquals(2, account.activationStatus);
        assertEquals("6 East Street", account.enterpriseInfo.get("address").getAsString());
        // The licence already on the server is sent again as it is, without another upload.
        assertTrue(server.state().uploads().isEmpty());
        assertEquals(licence, account.enterpriseInfo.get("document").getAsString());
    }

    @Test
    public void imageSelectorGroupsImagesByFolderAndTakesPhotos() throws Exception {
        String card = addImage("Cards", "card.png");
        addImage("Shop", "shop.png");
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera.app";
        // Registers a camera app for the capture action so that the capture intent can be
        // resolved.
        shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openImageSelector(host, false, 3);
        MultiImageSelectorActivity selector = open(MultiImageSelectorActivity.class, shadowOf(host).getNextStartedActivity());
        MultiImageSelectorFragment grid = (MultiImageSelectorFragment) selector.getSupportFragmentManager().findFragmentById(R.id.image_grid);
        waitUntil(() -> grid.dataLoaded);
        // All images follow the camera tile; a folder shows its own images only.
        assertEquals(3, grid.imageAdapter.getCount());
        assertNull(grid.imageAdapter.getItem(0));
        grid.categoryText.performClick();
        ListView folders = grid.folderPopup.getListView();
        // Position 0 of the folder list is "all", and the order of the two folders is not fixed,
        // so the position of "Cards" is worked out from the first folder's name.
        int cards = grid.folders.get(0).name.equals("Cards") ? 1 : 2;
        folders.performItemClick(null, cards, cards);
        idleFor(200);
        assertEquals("Cards", text(grid.categoryText));
        assertEquals(1, grid.imageAdapter.getCount());
        assertEquals(card, grid.imageAdapter.getItem(0).path);

        // Back in "all", the camera tile takes a photo, which is returned as the selection.
        grid.categoryText.performClick();
        folders.performItemClick(null, 0, 0);
        idleFor(200);
        // Position 0 is the camera tile, whose tap starts the capture intent.
        grid.gridView.performItemClick(null, 0, 0);
        Intent capture = shadowOf(selector).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // An OK result with an empty intent is enough; the selector then returns the path of its
        // own camera file as the only selection.
        shadowOf(selector).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals(Collections.singletonList(grid.cameraFile.getAbsolutePath()),
                shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
