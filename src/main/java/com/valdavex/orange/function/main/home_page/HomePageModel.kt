/*
 * Empty model that fills the home page contract's Model type.
 */
package com.valdavex.orange.function.main.home_page

class HomePageModel : HomePageContract.Model {


}
