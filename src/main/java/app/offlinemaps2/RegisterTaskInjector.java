/*
 * Writes the two injected dependencies straight into a RegisterTask's public fields, the same way
 * the LoginTask setters do.
 */
package app.offlinemaps2;

import app.folders.UserRepository;
import app.net.VelvetecApi;

public final class RegisterTaskInjector {
   public static final void setUserRepository(RegisterTask task, UserRepository userRepository) {
      task.userRepository = userRepository;
   }

   public static final void setWebservice(RegisterTask task, VelvetecApi webservice) {
      task.webservice = webservice;
   }
}
