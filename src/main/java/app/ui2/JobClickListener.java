/*
 * Click handler for a job item. Modes 0 and 2 open the job author's profile through the navigation
 * graph, while mode 1 and any other mode pass the job to ActivityUtils.openJob. Opening a profile
 * needs a signed-in Firebase user; without one, a login prompt is shown instead. Nothing happens
 * when the author id is empty.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.example.obbevo.R;
import com.example.obbevo.ObbevoJob;
import com.google.firebase.auth.FirebaseAuth;

public final class JobClickListener implements View.OnClickListener {
   public final int mode;
   public final ObbevoJob job;

   public JobClickListener(ObbevoJob job, int mode) {
      this.mode = mode;
      this.job = job;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            Context context = view.getContext();
            ActivityUtils.showLoginPrompt(context, "Para ver perfiles de usuarios, necesitas iniciar sesión.");
         } else {
            ObbevoJob job = this.job;
            // The author id travels to the profile screen under the "uid" argument key.
            if (job.getAuthorId().length() > 0) {
               Bundle bundle = new Bundle();
               bundle.putString("uid", job.getAuthorId());
               // findNavController is called outside the try, so a view with no NavController
               // throws from onClick; only failures in the navigate calls are swallowed.
               NavController navController = Navigation.findNavController(view);
               NavDestination destination = navController.getCurrentDestination();
               Integer destinationId;
               if (destination != null) {
                  destinationId = destination.getId();
               } else {
                  destinationId = null;
               }

               try {
                  // Navigates only from FirstFragment or TrabajosFragment, each through its own
                  // action to ThirdFragment. From any other destination, or with no current
                  // destination, the click has no effect.
                  if (destinationId == null || destinationId.intValue() != R.id.FirstFragment) {
                     if (destinationId != null && destinationId.intValue() == R.id.TrabajosFragment) {
                        navController.navigate(R.id.action_TrabajosFragment_to_ThirdFragment, bundle, null);
                     }
                  } else {
                     navController.navigate(R.id.action_FirstFragment_to_ThirdFragment, bundle, null);
                  }
               } catch (Exception e) {
                  // navigation failures are ignored
               }
            }
         }
         return;
      case 1: {
         Context context = view.getContext();
         ActivityUtils.openJob(context, this.job);
         return;
      }
      case 2:
         if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            Context context = view.getContext();
            ActivityUtils.showLoginPrompt(context, "Para ver perfiles de usuarios, necesitas iniciar sesión.");
         } else {
            ObbevoJob job = this.job;
            if (job.getAuthorId().length() > 0) {
               Bundle bundle = new Bundle();
               bundle.putString("uid", job.getAuthorId());
               NavController navController = Navigation.findNavController(view);
               try {
                  NavDestination destination = navController.getCurrentDestination();
                  // Unlike mode 0, this branch navigates only from FirstFragment, and it reads the
                  // current destination inside the try.
                  if (destination != null && destination.getId() == R.id.FirstFragment) {
                     navController.navigate(R.id.action_FirstFragment_to_ThirdFragment, bundle, null);
                  }
               } catch (Exception e) {
                  // navigation failures are ignored
               }
            }
         }
         return;
      default: {
         Context context = view.getContext();
         ActivityUtils.openJob(context, this.job);
         return;
      }
      }
   }
}
