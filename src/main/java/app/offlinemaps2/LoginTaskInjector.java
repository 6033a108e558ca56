/*
 * Writes the two injected dependencies straight into a LoginTask's public fields, without going
 * through its constructor.
 */
package app.offlinemaps2;

import app.folders.UserRepository;
import app.net.VelvetecApi;

public final class LoginTaskInjector {
   public static final void setUserRepository(LoginTask task, UserRepository userRepository) {
      task.userRepository = userRepository;
   }

   public static final void setWebservice(LoginTask task, VelvetecApi webservice) {
      task.webservice = webservice;
   }
}
