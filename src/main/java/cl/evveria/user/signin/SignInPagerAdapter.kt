/*
 * Supplies the pager's two pages, with login at position 0 and registration at position 1. Any
 * other position throws SignInUiException.AdapterException.
 */
package cl.evveria.user.signin

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cl.evveria.user.signin.exception.SignInUiException

class SignInPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> LoginFragment.newInstance()
        1 -> RegisterFragment.newInstance()
        else -> throw SignInUiException.AdapterException(
            "Unexpected position:$position for sign up fragment state adapter"
        )
    }
}
