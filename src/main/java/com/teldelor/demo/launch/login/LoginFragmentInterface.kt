package com.teldelor.demo.launch.login

/** Marks a sign-in screen; back from it goes back in the launch flow. */
interface LoginFragmentInterface
