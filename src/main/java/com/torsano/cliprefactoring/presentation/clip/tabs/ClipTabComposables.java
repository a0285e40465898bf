/*
 * Holds three composable lambdas created once at class initialisation. Each wraps a singleton
 * composable with its own fixed integer and a false flag, so every use shares the same instances.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ClipTabComposables {

  public static final ComposableLambdaImpl tabLabelLambda;
  public static final ComposableLambdaImpl tabContentLambda;
  public static final ComposableLambdaImpl tabEmptyLambda;

  static {
    CloseButtonComposable closeButtonComposable = CloseButtonComposable.INSTANCE;
   // Wraps the close button composable.
   tabLabelLambda = new ComposableLambdaImpl(
     -972428467,
       closeButtonComposable,
       false
   );

    SearchIconComposable searchIconComposable = SearchIconComposable.INSTANCE;
   // Wraps the search icon composable.
   tabContentLambda = new ComposableLambdaImpl(
     1238828132,
       searchIconComposable,
       false
   );

    EmptyComposable emptyComposable = EmptyComposable.INSTANCE;
   // Wraps the empty composable.
   tabEmptyLambda = new ComposableLambdaImpl(
     -1913071003,
     emptyComposable,
     false
   );
  }

}
