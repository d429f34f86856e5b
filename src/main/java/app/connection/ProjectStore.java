/*
 * Gives each named preferences DataStore one shared instance across every ProjectStore built with
 * that name. The constructor builds a coroutine scope on the IO dispatcher with a supervisor job,
 * then looks the name up in a static map under that map's lock. It creates the store through the
 * preferencesDataStore delegate only when the name is absent. reload runs a block against the
 * store from blocking code.
 */
package app.connection;


import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.properties.ReadOnlyProperty;

import nc.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;




import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import jvminternal.NoReceiver;
import kotlin.jvm.internal.PropertyReference1Impl;
import jvminternal.ReflectionFactory;

import kotlin.reflect.KProperty;



import kotlinx.coroutines.CoroutineScope;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the DataStore named storeName. It is built once per name under a lock.
 */
public final class ProjectStore {
  public final String storeName;
  public final ThreadLocal scopeHolder;
   public final DataStore dataStore;

  static {
    // KProperty describing dataStore, which the delegate's getValue needs as its property
    // argument; built once for the class.
    PropertyReference1Impl delegate =
        new PropertyReference1Impl(
            NoReceiver.INSTANCE, ProjectStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    ReflectionFactory.factory.getClass();
    delegates = new KProperty[] {delegate};
  }

  public ProjectStore(Context context, String name) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(name, "name");
    this.storeName = name;
    this.scopeHolder = new ThreadLocal();
    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    CompletableJob job = CoroutineBuilders.supervisorJob();
    // The supervisor job keeps one failed child from cancelling the store's other work; this scope
    // reaches a DataStore only when the name has none yet, otherwise the existing store keeps the
    // scope it was built with.
    CoroutineScope scopex = CoroutineBuilders.scopeOf(ioDispatcher.plus(job));
    // The `by preferencesDataStore(name)` delegate: one store per file, built on first read, with
    // no migrations and no corruption handler.
    DataStore instance;
    // Locking on the static map makes the lookup and insert one step, so two threads asking for
    // the same name at once get the same store.
    synchronized (STORES) {
      instance = STORES.get(name);
      if (instance == null) {
        ReadOnlyProperty singletonDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore(name, null,
            applicationContext -> CollectionsKt.emptyList(), scopex);
        // getValue builds the store on its first call for this delegate, from the context's
        // application context.
        instance = (DataStore) singletonDelegate.getValue(context, delegates[0]);
        STORES.put(name, instance);
      }
    }
    this.dataStore = instance;
  }

  public static final KProperty[] delegates;

  /**
   * Keyed by store name; entries stay for the life of the process.
   */
  private static final Map<String, DataStore> STORES = new HashMap<>();

  /**
   * Ejecuta de forma bloqueante el bloque indicado sobre el almacén.
   */
  public final void reload(Function1 f) throws InterruptedException {
    // runBlocking blocks the calling thread until the block built from this store and f completes.
    Preferences result = (Preferences) CoroutineBuilders.runBlocking(new androidx.lifecycle.o0_2(this, f, null, 1));
  }
}
