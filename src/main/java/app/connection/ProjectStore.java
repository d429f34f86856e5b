package app.connection;

import app.ui.ActionLambda;
import actions.ItemClickListener;

import android.content.Context;

import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import coverage.CoverageMapBuilder;

import datastore.DataStoreDelegate;

import datastorecore.FileStorage;
import datastorecore.StoreCore;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlin.jvm.functions.Function1;

import jvminternal.Intrinsics;
import jvminternal.NoReceiver;
import kotlin.jvm.internal.PropertyReference1Impl;
import jvminternal.ReflectionFactory;

import kreflect.ContextOps;
import kotlin.reflect.KProperty;

import notifiers.AdapterNotifier;

import preferences.ResultBox;

import kotlinx.coroutines.CoroutineScope;

import users.UsersAdapter;

import java.util.List;

/**
 * Holds the DataStore named storeName. It is built once per delegate under a lock.
 */
public final class ProjectStore {
  public final String storeName;
  public final ThreadLocal scopeHolder;
   public final AdapterNotifier dataStore;

  static {
    PropertyReference1Impl delegate =
        new PropertyReference1Impl(
            NoReceiver.INSTANCE, ProjectStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    ReflectionFactory.factory.getClass();
    delegates = new KProperty[] {delegate};
  }

  public ProjectStore(Context context, String name) {
    Intrinsics.e(context, "context");
    Intrinsics.e(name, "name");
    this.storeName = name;
    // Each thread sees its own value in this holder.
    this.scopeHolder = new ThreadLocal();
    ProjectStoreFunction producePath =
        new ProjectStoreFunction(
            this,
            0);
    UsersAdapter produceMigrations = new UsersAdapter(producePath, 10);
    ProjectStoreFunction scope =
        new ProjectStoreFunction(
            this,
            1);
    CoroutineDispatcher ioDispatcher = Dispatchers.io;
    DefaultIoScheduler dispatcher = DefaultIoScheduler.INSTANCE;
    CompletableJob job = CoroutineBuilders.supervisorJob();
    dispatcher.getClass();
    CoroutineScope scopex = CoroutineBuilders.scopeOf(ContextOps.combine(dispatcher, job));
     DataStoreDelegate singletonDelegate = new DataStoreDelegate(name, produceMigrations, scope, scopex);
    Intrinsics.e(delegates[0], "property");
    AdapterNotifier instance = singletonDelegate.instance;
    if (instance == null) {
      // Double-checked lock: the fast read happens outside the lock, and the recheck inside lets
      // only one thread build the store.
      synchronized (singletonDelegate.lock) {
        if (singletonDelegate.instance == null) {
          // The application context keeps the store from holding an Activity.
          Context applicationContext = context.getApplicationContext();
          Intrinsics.d(applicationContext, "applicationContext");
          List migrations = (List) scope.invoke(applicationContext);
          ActionLambda action = new ActionLambda(5, applicationContext, singletonDelegate);
          ItemClickListener listener = new ItemClickListener(action, 4);
          FileStorage serializer = new FileStorage(listener);
          androidx.lifecycle.o0_2 migrationTask =
            new androidx.lifecycle.o0_2(migrations, null, 3);
          List all = CoverageMapBuilder.listOf(migrationTask);
          StoreCore delegate = new StoreCore(serializer, all, produceMigrations, scopex);
          AdapterNotifier notifier = new AdapterNotifier(delegate, 12);
          singletonDelegate.instance = new AdapterNotifier(notifier, 12);
        }
        instance = singletonDelegate.instance;
        Intrinsics.b(instance);
      }
    }
    this.dataStore = instance;
  }

  public static final KProperty[] delegates;

  /**
   * Ejecuta de forma bloqueante el bloque indicado sobre el almacén.
   */
  public final void reload(Function1 f) {
    // Blocks the calling thread until the block finishes, so calling it on the main thread stalls
    // the UI.
    ResultBox result = (ResultBox) CoroutineBuilders.runBlocking(new androidx.lifecycle.o0_2(this, f, null, 1));
  }
}
