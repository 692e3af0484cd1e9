package navhelper

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.main.ActivityMain

fun ActivityMain.findNavController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
