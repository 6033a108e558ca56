/*
 * Creates a new account by posting an email, a password and a newsletter choice, together with
 * device info, to the register endpoint. The repository reset runs first, so both injected fields
 * must be set before doWork. A successful result only logs two analytics events: nothing is saved,
 * no session is set and no sync starts. The API result is returned as it came back.
 */
package app.offlinemaps2;

import javax.inject.Inject;

import android.app.Application;

import app.net.ApiExecutor;
import app.export.AnalyticsHelper;
import app.executor.ThreadPools;
import app.folders.UserRepository;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;

import java.util.HashMap;

public final class RegisterTask extends AbstractTask<Object> {
   @Inject public VelvetecApi webservice;
   @Inject public UserRepository userRepository;
   private final String email;
   private final String password;
   private final boolean sendNewsletter;

   public final UserRepository getUserRepository() {
      return this.userRepository;
   }

   public final VelvetecApi getWebservice() {
      return this.webservice;
   }

   @Override
   protected Resource<Object> doWork() {
      this.getUserRepository().resetIfNeeded();
      final HashMap loginParams = new HashMap();
      DeviceParams.putDeviceInfo(this.getApplication(), loginParams);
      loginParams.put("U_mail", this.email);
      loginParams.put("U_password", this.password);
      // The flag is sent as the text true or false.
      loginParams.put("U_sendNewsletter", String.valueOf(this.sendNewsletter));
      final Resource apiResult = ApiExecutor.INSTANCE.execute(() -> this.getWebservice().register2(loginParams));
      // Only the result's own success flag is checked here, with no content check like the
      // loginSuccess test used for sign-in.
      if (apiResult.isSuccessful()) {
         AnalyticsHelper analytics = AnalyticsHelper.instance;
         analytics.logEvent("Ads_Inscription_OK");
         analytics.logEvent("SignUp_VELVETEC");
      }

      return apiResult;
   }

   public RegisterTask(Application application, String email, String password, boolean sendNewsletter) {
      super(application, (ThreadPools)null, 2, null);
      this.email = email;
      this.password = password;
      this.sendNewsletter = sendNewsletter;
   }
}
