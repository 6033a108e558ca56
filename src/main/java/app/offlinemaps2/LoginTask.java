/*
 * Signs a user in against the remote login endpoint and, on success, stores the returned user and
 * starts a full sync. doWork first resets the user repository if needed. It then builds one
 * parameter map from device info, whichever credentials are non-null and a numeric code for the
 * sign-in provider, and sends it through ApiExecutor. Only a successful result whose user reports
 * loginSuccess equal to 1 leads to analytics events, the in-memory session, saved preferences and
 * the repository write. Any other result is returned unchanged. Both injected fields must be set
 * before doWork runs, because its first line already uses the repository.
 */
package app.offlinemaps2;

import javax.inject.Inject;

import android.app.Application;

import app.net.ApiExecutor;
import app.executor.ThreadPools;
import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.UserSession;
import app.folders.UserRepository;
import app.net.DeviceParams;
import app.net.VelvetecApi;
import app.resource.Resource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.velvetec.android.components.dialogs.SignInDialog.SignInProvider;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.sync.SyncManager;
import org.velvetec.android.services.sync.SyncTask;

/**
 * Each credential field may be null, and a null one is simply left out of the request, so one
 * class serves password, token and provider sign-ins.
 */
public final class LoginTask extends AbstractTask<User> {
   /**
    * These are set from outside, through LoginTaskInjector or the injection framework, and the
    * getters below return whatever has been set, null included.
    */
   @Inject public UserRepository userRepository;
   @Inject public VelvetecApi webservice;
   /**
    * Drives both the numeric typeSignIn code and the analytics event suffix; for example GOOGLE
    * gives code 1 and the event SignIn_GOOGLE.
    */
   private final SignInProvider loginOrigin;
   private final String login;
   private final String password;
   private final String token;
   private final String firstName;
   private final String lastName;

   public final UserRepository getUserRepository() {
      return this.userRepository;
   }

   public final VelvetecApi getWebservice() {
      return this.webservice;
   }

   @Override
   protected Resource<User> doWork() {
      // Done before any network work, so the repository is prepared before saveUser may be called
      // on success.
      this.getUserRepository().resetIfNeeded();
      final HashMap loginParams = new HashMap();
      // Device information goes into the same map as the credentials, so a single request carries
      // both.
      DeviceParams.putDeviceInfo(this.getApplication(), loginParams);
      String login = this.login;
      if (login != null) {
         loginParams.put("login", login);
      }

      String token = this.token;
      if (token != null) {
         loginParams.put("token", token);
         // Apple sign-ins send the same token twice, under both token and identityRes.
         if (this.loginOrigin == SignInProvider.APPLE) {
            loginParams.put("identityRes", token);
         }
      }

      String password = this.password;
      if (password != null) {
         loginParams.put("pass", password);
      }

      String firstName = this.firstName;
      if (firstName != null) {
         loginParams.put("firstName", firstName);
      }

      String lastName = this.lastName;
      if (lastName != null) {
         loginParams.put("lastName", lastName);
      }

      int typeSignIn;
      // Any provider not listed maps to 0; for example FACEBOOK gives 3 and APPLE gives 2.
      switch(this.loginOrigin) {
      case GOOGLE:
         typeSignIn = 1;
         break;
      case APPLE:
         typeSignIn = 2;
         break;
      case FACEBOOK:
         typeSignIn = 3;
         break;
      default:
         typeSignIn = 0;
      }

      loginParams.put("typeSignIn", typeSignIn);
      // The call is wrapped in a lambda so that ApiExecutor runs it and turns its outcome into a
      // Resource.
      final Resource apiResult = ApiExecutor.INSTANCE.execute(() -> this.getWebservice().login2(loginParams));
      // Both checks are needed, because a request can succeed and still report a rejected login
      // through a loginSuccess value other than 1.
      if (apiResult.isSuccessWithContent() && ((User)apiResult.getSuccessContent()).getLoginSuccess() == 1) {
         AnalyticsHelper analytics = AnalyticsHelper.instance;
         analytics.updateUserId(String.valueOf(((User)apiResult.getSuccessContent()).getU_id()));
         // isNewAccount equal to 1 marks a freshly created account, which is logged as an
         // inscription; any other value is logged as an identification.
         analytics.logEvent(((User)apiResult.getSuccessContent()).getIsNewAccount() == 1 ? "Ads_Inscription_OK" : "Ads_Identification_OK");
         AnalyticsHelper signInAnalytics = AnalyticsHelper.instance;
         StringBuilder eventBuilder;
         String signInEvent;
         // The event name is the prefix plus the enum constant name: a returning GOOGLE user gives
         // SignIn_GOOGLE and a new one gives SignUp_GOOGLE.
         if (((User)apiResult.getSuccessContent()).getIsNewAccount() == 1) {
            eventBuilder = new StringBuilder();
            eventBuilder.append("SignUp_");
            eventBuilder.append(this.loginOrigin.name());
            signInEvent = eventBuilder.toString();
         } else {
            eventBuilder = new StringBuilder();
            eventBuilder.append("SignIn_");
            eventBuilder.append(this.loginOrigin.name());
            signInEvent = eventBuilder.toString();
         }

         signInAnalytics.logEvent(signInEvent);
         // The user is kept in three places, the session singleton, the preferences and the
         // repository, and all three are written before the sync starts.
         UserSession.INSTANCE.setUser((User)apiResult.getSuccessContent());
         AppPreferences.saveLoggedInUser(this.getApplication(), (User)apiResult.getSuccessContent());
         this.getUserRepository().saveUser((User)apiResult.getSuccessContent());
         // A full sync of every data type follows a successful login
         Application application = this.getApplication();
         List syncTypes = Arrays.asList(SyncTask.SyncType.values());
         SyncManager.INSTANCE.start(application, true, new SyncTask.Params(syncTypes, true, true), null);
      }

      // The raw API result is returned in every case, so callers also see failures and rejected
      // logins.
      return apiResult;
   }

   public LoginTask(Application application, SignInProvider loginOrigin, String login, String password, String token, String firstName, String lastName) {
      // No thread pool is passed here, which leaves the choice to the base class.
      super(application, (ThreadPools)null, 2, null);
      this.loginOrigin = loginOrigin;
      this.login = login;
      this.password = password;
      this.token = token;
      this.firstName = firstName;
      this.lastName = lastName;
   }
}
