/*
 * Bundles many small, unrelated helpers into one class: a `type` code picks the role, and two
 * untyped slots, `primary` and `secondary`, hold that role's objects. Each constructor sets the
 * code and fills the slots, and each method casts the slots to the types it expects, so a method
 * only works on an instance built by the matching constructor. Otherwise it throws
 * ClassCastException or NullPointerException. The roles cover text-input editing state and span
 * deletion, binary message dispatch, level-filtered Sentry logging, thread snapshots, debug-meta
 * and config property loading, Android keystore RSA key creation and AES key unwrapping, glyph
 * coverage checks, primitive registration, throttled telemetry and flow collection.
 */
package io.sentry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import api.ApiSettings;
import app.ContextHolder;
import availability.ApiAvailability;
import backends.BackendRegistry;
import backends.CreationContextFactory;
import base.UnitValue;
import channels.BinaryMessageHandler;
import channels.JsonMethodCodec;
import channels.MessageCodec;
import channels.MessageHandler;
import channels.MethodChannel;
import channels.StandardMethodCodec;
import checks.Require;
import clock.WallClock;
import compat.InputMethodCompat;
import coroutines.Continuation;
import dart.DartMessenger;
import dart.Reply;
import di.Factory;
import editing.EditableFactory;
import editing.InputTextWatcher;
import flow.Flow;
import flow.FlowCollector;
import functions.SuspendFunction;
import intrinsics.CoroutineMarkers;
import io.sentry.internal.debugmeta.IDebugMetaLoader;
import listeners.MetricSuccessListener;
import logging.TelemetryClient;
import meta.MetadataItem;
import operators.TransformingCollector;
import plugins.ChannelCallbacks;
import primitives.Primitive;
import providers.Provider;
import refs.ObjectRef;
import registry.PrimitiveConstructor;
import registry.PrimitiveIndex;
import registry.PrimitiveRegistry;
import rpc.RpcClient;
import rpc.RpcContinuations;
import rpc.RpcExecutors;
import spans.SpanFactory;
import stacktrace.StackTraceFactory;
import storage.EventStore;
import storage.InstanceFactory;
import storage.SchemaManager;
import storage.StoreConfig;
import support.ChannelRecord;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskContinuation;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import telemetry.MethodInvocation;
import telemetry.TelemetryData;
import telemetry.TelemetryOptions;
import text.AtomicSpan;
import text.DefaultGlyphChecker;
import text.GlyphChecker;
import text.GlyphMetadata;
import timing.UptimeClock;
import widget.InputEditText;
import wrappers.PrimitiveWrapper;

/**
 * Several interface methods share the same two slots, so the constructor that was used decides
 * which methods can run. For example, `get()` needs providers or a context holder, while `log`
 * needs SentryOptions in `primary` and an ILogger in `secondary`.
 */
public class j1_2
    implements Factory,
        TaskContinuation,
        OnCompleteListener,
        ILogger,
        IDebugMetaLoader,
        Flow,
        BinaryMessageHandler
{

	/**
	 * Lazily created by `getInstance()`. It is volatile so that double-checked locking publishes a
	 * fully built instance to other threads.
	 */
	public static volatile j1_2 sharedInstance;
	public static j1_2 sharedInstanceAlt;
	public Object primary;
	public Object secondary;
	/**
	 * Fixed at construction. `get()`, `toString()` and the switching constructors branch on it,
	 * and any value without its own case takes the default branch.
	 */
	public final int type;

	public j1_2(int type, Object primary, Object secondary) {
		this.type = type;
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Builds the map of text and selection state for the text-input channel. The `selectionEnd`
	 * argument is stored under the key "selectionExtent", and `composingEnd` under
	 * "composingExtent".
	 */
	public static HashMap createEditingState(
			String text, int selectionBase, int selectionEnd, int composingBase, int composingEnd)
	{
		HashMap editingState = new HashMap();
		editingState.put("text", text);
		editingState.put("selectionBase", Integer.valueOf(selectionBase));
		editingState.put("selectionExtent", Integer.valueOf(selectionEnd));
		editingState.put("composingBase", Integer.valueOf(composingBase));
		editingState.put("composingExtent", Integer.valueOf(composingEnd));
		return editingState;
	}

	public static boolean deleteSpanOnKey(Editable editable, KeyEvent event, boolean isBackspace) {
		// Any modifier key, such as Shift or Ctrl, leaves the key to normal handling.
		if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
			return false;
		}
		
		int selectionStart = Selection.getSelectionStart(editable);
		int selectionEnd = Selection.getSelectionEnd(editable);

		// -1 means the editable has no selection, so there is no cursor to delete around.
		if (selectionStart == -1 || selectionEnd == -1) {
			return false;
		}
		
		// Only a collapsed cursor removes a whole span; a ranged selection returns false and is
		// deleted the normal way.
		if (selectionStart == selectionEnd) {
			AtomicSpan[] spans = editable.getSpans(selectionStart, selectionEnd, AtomicSpan.class);
			if (spans != null && spans.length > 0) {
				for (AtomicSpan span : spans) {
					int spanStart = editable.getSpanStart(span);
					int spanEnd = editable.getSpanEnd(span);
					// The span goes when the cursor is strictly inside it, on its end for
					// backspace, or on its start for forward delete. With a span at 3..7: a cursor
					// at 5 deletes 3..7 either way, and a cursor at 7 deletes it only for
					// backspace.
					if ((isBackspace && spanEnd == selectionStart)
							|| (!isBackspace && spanStart == selectionStart)
							|| (selectionStart > spanStart && selectionStart < spanEnd)) {
						// Only the first matching span is removed, and true tells the caller that
						// the key was consumed.
						editable.delete(spanStart, spanEnd);
						return true;
					}
				}
			}
		}
		return false;
	}

	public static j1_2 getInstance() {
		if (sharedInstance == null) {
			synchronized (j1_2.class) {
				// Built with type 0, which takes the default branch of `j1_2(int)` and fills both
				// slots with empty CopyOnWriteArraySets.
				if (sharedInstance == null) sharedInstance = new j1_2(0);
			}
		}
		return sharedInstance;
	}

	public j1_2(
			ChannelRecord messenger, SpanFactory spanFactory, DefaultGlyphChecker glyphChecker)
	{
		// The span factory argument is accepted but not stored; only the messenger and glyph
		// checker are kept.
		this.type = 7;
		this.primary = messenger;
		this.secondary = glyphChecker;
	}

	public j1_2(InputEditText editText) {
		this.type = 8;
		this.primary = editText;
		// The watcher stays in `secondary` after being attached, so the same instance can be
		// reached later.
		InputTextWatcher watcher = new InputTextWatcher(editText);
		this.secondary = watcher;
		editText.addTextChangedListener(watcher);
		// Double-checked locking makes every edit text share one EditableFactory, created at most
		// once per process.
		if (EditableFactory.instance == null) {
			synchronized (EditableFactory.LOCK) {
				if (EditableFactory.instance == null) {
					EditableFactory factory = new EditableFactory();
					try {
						// The lookup passes false for initialize, so the class is found but its
						// static initializer is not run. Any failure leaves `watcherClass` unset.
						EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
					} catch (Throwable ignored) {
						// The watcher class is optional
					}
					EditableFactory.instance = factory;
				}
			}
		}
		editText.setEditableFactory(EditableFactory.instance);
	}

	@Override
	public void onMessage(ByteBuffer value, Reply callback) {
		// `primary` is the message handler, and `secondary` is the channel record whose codec and
		// name are used here.
		ChannelRecord channel = (ChannelRecord) this.secondary;
		try {
			((MessageHandler) this.primary).onMessage(
					((MessageCodec) channel.codec).decodeMessage(value),
					new io.sentry.internal.debugmeta.c_2(this, callback, 28, false));
		} catch (RuntimeException e) {
			Log.e(
					"BasicMessageChannel#" + channel.name, "Failed to handle message", e);
			// After a handler failure the callback still gets a null reply, so each message is
			// answered once.
			callback.reply(null);
		}
	}

	/**
	 * Stores "name=value" strings for the type 5 `toString()`; `addEntry(3, "count")` adds
	 * "count=3".
	 */
	public void addEntry(Object value, String name) {
		String item = name + "=" + value;
		((ArrayList) this.primary).add(item);
	}

	public void addTag(String key, String value) {
		io.sentry.protocol.u_2 tag = new io.sentry.protocol.u_2(key, value);
		((CopyOnWriteArraySet) this.secondary).add(tag);
	}

	@Override
	public Object then(Task task) {
		// `primary` sends requests and `secondary` is the original request Bundle, so a retry can
		// resend it unchanged.
		RpcClient rpc = (RpcClient) this.primary;
		Bundle request = (Bundle) this.secondary;

		// A failed task is passed through unchanged, so its exception reaches the next
		// continuation.
		if (!task.isSuccessful()) {
			return task;
		}
		Bundle result = (Bundle) task.getResult();
		// Only a non-null result that holds "google.messenger" causes a resend. The new task is
		// continued with the default continuation on the RPC executor, and any other result
		// returns the original task.
		if (result != null && result.containsKey("google.messenger")) {
			return rpc.send(request).continueWithTask(RpcExecutors.EXECUTOR, RpcContinuations.DEFAULT);
		}
		return task;
	}

	public String getPluginKey() {
		String packageName = ((Context) this.secondary).getPackageName();
		// This string is the AndroidKeyStore alias used by the type 10 constructor and
		// `unwrapKey()`.
		return packageName + ".FlutterSecureStoragePluginKey";
	}

	@Override
	public Object get() {
		switch (this.type) {
			// `primary` supplies the schema manager, which is read fresh on each call. `secondary`
			// is handed on as a provider rather than being resolved here.
			case 1:
				{
					WallClock wallClock = new WallClock();
					UptimeClock uptimeClock = new UptimeClock();
					Object schemaManager = ((Provider) this.primary).get();
					Provider packageName = (Provider) this.secondary;
					return new EventStore(
							wallClock,
							uptimeClock,
							StoreConfig.DEFAULT,
							(SchemaManager) schemaManager,
							packageName);
				}
			// Every type other than 1 lands here and builds a backend registry from the holder's
			// context and a newly obtained creation-context factory.
			default:
				{
					Context applicationContext = ((ContextHolder) this.primary).context;
					CreationContextFactory factory = (CreationContextFactory) ((InstanceFactory) this.secondary).get();
					return new BackendRegistry(applicationContext, factory);
				}
		}
	}

	@Override
	public void log(SentryLevel level, String message, Object... args) {
		ILogger logger = (ILogger) this.secondary;
		// Messages pass to the wrapped logger only when one is set and `isEnabled` accepts the
		// level; the same gate is used by all three `log` overloads.
		if (logger != null && isEnabled(level)) {
			logger.log(level, message, args);
		}
	}

	@Override
	public boolean isEnabled(SentryLevel logLevel) {
		SentryOptions sentryOptions = (SentryOptions) this.primary;
		SentryLevel diagnosticLevel = sentryOptions.getDiagnosticLevel();
		if (logLevel == null) {
			return false;
		}
		// Logging needs debug mode and a level at or above the diagnostic level by enum order.
		// With a diagnostic ordinal of 2, a level of ordinal 3 passes and one of ordinal 1 is
		// dropped.
		return sentryOptions.isDebug() && logLevel.ordinal() >= diagnosticLevel.ordinal();
	}

	public AlgorithmParameterSpec getParameterSpec() {
		// Returning null makes `unwrapKey()` initialize the cipher with no extra parameters, which
		// relies on the padding named in the cipher transformation.
		return null;
	}

	public ArrayList collectThreads(
			Map<Thread, StackTraceElement[]> threads, ArrayList ids, boolean isCurrentFiltered) {
		Thread currentThread = Thread.currentThread();

		// An empty map gives null rather than an empty list.
		if (!threads.isEmpty()) {
			ArrayList sentryThreads = new ArrayList();

			if (!threads.containsKey(currentThread)) {
				// The calling thread is added to the caller's map when absent, so the map is
				// changed and the result always has a current-thread entry.
				threads.put(currentThread, currentThread.getStackTrace());
			}

			for (Map.Entry thread : threads.entrySet()) {
				Thread key = (Thread) thread.getKey();
				// A thread is marked current if it is the caller and `isCurrentFiltered` is false,
				// or if its id appears in `ids`. The id is boxed to a Long for the `contains`
				// check.
				boolean isCurrent =
						(key == currentThread && !isCurrentFiltered)
								|| (ids != null && ids.contains(key.getId()));

				StackTraceElement[] value = (StackTraceElement[]) thread.getValue();

                io.sentry.protocol.SentryThread sentryThread = new io.sentry.protocol.SentryThread();
                sentryThread.name = key.getName();
                sentryThread.priority = key.getPriority();
                sentryThread.id = key.getId();
                sentryThread.daemon = key.isDaemon();
                sentryThread.state = key.getState().name();
                sentryThread.current = isCurrent;

                ArrayList list = ((StackTraceFactory) this.primary).getStackFrames(value, false);
                // Stack traces are attached only when the options enable it and the factory
                // returned at least one frame; otherwise the thread goes out without a stack
                // trace.
                if (((SentryOptions) this.secondary).isAttachStacktrace()
                        && list != null
                        && !list.isEmpty()) {
                    io.sentry.protocol.SentryStackTrace sentryStackTrace = new io.sentry.protocol.SentryStackTrace(list);
                    sentryStackTrace.g = true;
                    sentryThread.stacktrace = sentryStackTrace;
                }

                sentryThreads.add(sentryThread);
            }
			return sentryThreads;
		}
		return null;
	}

	@Override
	public void log(
			SentryLevel level, Throwable throwable, String message, Object... args) {
		ILogger logger = (ILogger) this.secondary;
		if (logger != null && isEnabled(level)) {
			logger.log(level, throwable, message, args);
		}
	}

	@Override
	public List loadDebugMeta() {
		ILogger logger = (ILogger) this.secondary;
		AssetManager assets =
				((Context) this.primary).getAssets();
		try {
			try (InputStream inputStream =
					new BufferedInputStream(assets.open("sentry-debug-meta.properties"))) {
				Properties properties = new Properties();
				properties.load(inputStream);
				return Collections.singletonList(properties);
			}
		} catch (FileNotFoundException e) {
			logger.log(
					SentryLevel.INFO,
					e,
					"%s file was not found.",
					"sentry-debug-meta.properties");

		} catch (IOException e) {
			logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e);
		} catch (RuntimeException e) {
			logger.log(
					SentryLevel.ERROR,
					e,
					"%s file is malformed.",
					"sentry-debug-meta.properties");
		}
		// Every failure path returns null, never an empty list.
		return null;
	}

	@Override
	public void log(SentryLevel level, String message, Throwable throwable) {
		ILogger logger = (ILogger) this.secondary;
		if (logger != null && isEnabled(level)) {
			logger.log(level, message, throwable);
		}
	}

	@Override
	public void onComplete(Task task) {
		((io.sentry.internal.debugmeta.c_2) this.secondary).pending.remove((TaskCompletionSource) this.primary);
	}

	public Cipher createRsaCipher()
			throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
		// The transformation matches the RSA key that `createKeySpec` sets up: ECB mode with PKCS1
		// padding.
		return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
	}

	public boolean checkGlyphCoverage(CharSequence text, int start, int end, GlyphMetadata font) {
		// `hasGlyphState` caches the answer per font: 0 means not yet checked, 1 means missing and
		// 2 means present. The paint is asked only on the first call.
		if (font.hasGlyphState == 0) {
			GlyphChecker glyphChecker = (GlyphChecker) this.secondary;

			MetadataItem metadataItem = font.getMetadataItem();
			int fieldOffset = metadataItem.offset(8);
			// Reads the stored field; the value is not used
			if (fieldOffset != 0) {
				((ByteBuffer) metadataItem.buffer).getShort(fieldOffset + metadataItem.position);
			}

			DefaultGlyphChecker defaultChecker = (DefaultGlyphChecker) glyphChecker;
			// Each thread reuses one StringBuilder, and `setLength(0)` clears what the last call
			// left behind.
			ThreadLocal sb = DefaultGlyphChecker.STRING_BUILDER;
			if (sb.get() == null) {
				sb.set(new StringBuilder());
			}
			StringBuilder builder = (StringBuilder) sb.get();
			builder.setLength(0);

			// Copies the half-open range start to end, so "abcd" with 1 and 3 gives "bc". With
			// start equal to end, an empty string is checked.
			while (start < end) {
				builder.append(text.charAt(start));
				start++;
			}

			font.hasGlyphState = defaultChecker.paint.hasGlyph(builder.toString()) ? 2 : 1;
		}
		return font.hasGlyphState == 2;
	}

	public Properties loadProperties() {
		String path = (String) this.primary;
		try {
			Properties properties = null;
			File file = new File(path);

			// A missing, unreadable or non-regular path returns null without any logging.
			if (file.isFile() && file.canRead()) {
				try (InputStream inputStream =
						new BufferedInputStream(new FileInputStream(file))) {
					properties = new Properties();
					properties.load(inputStream);
				}
				return properties;
			} else {
				return null;
			}
		} catch (IOException e) {
			((ILogger) this.secondary).log(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", path);
			return null;
		}
	}

	public KeyGenParameterSpec createKeySpec(Calendar start, Calendar end) {
		// The alias, from `getPluginKey()`, names both the keystore entry and the certificate
		// subject CN.
		String alias = (String) this.primary;
		// The certificate is valid from start to end, and its serial number is always 1.
		return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
				.setCertificateSubject(new X500Principal("CN=" + alias))
				.setDigests("SHA-256")
				.setBlockModes("ECB")
				.setEncryptionPaddings("PKCS1Padding")
				.setCertificateSerialNumber(BigInteger.valueOf(1L))
				.setCertificateNotBefore(start.getTime())
				.setCertificateNotAfter(end.getTime())
				.build();
	}

	@Override
	public String toString() {
		switch (this.type) {
			case 5:
				
				StringBuilder stringBuilder = new StringBuilder(100);
				// Output is the simple class name of `secondary` followed by the entries; "A{x=1,
				// y=2}" comes from entries "x=1" and "y=2".
				stringBuilder.append(this.secondary.getClass().getSimpleName());
				stringBuilder.append('{');
				ArrayList arrayList = (ArrayList) this.primary;
				int size2 = arrayList.size();
				int i3 = 0;

				while (i3 < size2) {
					stringBuilder.append((String) arrayList.get(i3));
					// The separator goes between entries only, so there is no trailing ", ".
					if (i3 < size2 - 1) {
						stringBuilder.append(", ");
					}
					i3++;
				}
				stringBuilder.append('}');
				return stringBuilder.toString();
			default:
				return super.toString();
		}
	}

	public j1_2(int type) {
		this.type = type;
		switch (type) {
			case 6:
				this.primary = new SparseIntArray();
				this.secondary = ApiAvailability.INSTANCE;
				return;
			case 11:
				this.primary = new ReentrantLock();
				this.secondary = new LinkedHashMap();
				return;
			case 21:
				this.primary = new LongSparseArray();
				this.secondary = new PriorityQueue();
				return;
			case 22:
				this.primary = new HashMap();
				this.secondary = new HashMap();
				return;
			// Types without their own case, including 0 from `getInstance()`, get two empty
			// CopyOnWriteArraySets, the slots that `addTag` uses.
			default:
				this.primary = new CopyOnWriteArraySet();
				this.secondary = new CopyOnWriteArraySet();
				return;
		}
	}

	public j1_2(PrimitiveRegistry primitives) {
		this.type = 22;
		// The registry maps are copied shallowly, so later registrations here do not change the
		// source registry's maps.
		this.primary = new HashMap(primitives.constructors);
		this.secondary = new HashMap(primitives.wrappers);
	}
	
	public j1_2(io.sentry.protocol.t_2 instance, io.sentry.protocol.r_2 sentryId, SentryEnvelopeItem item) {
		this.type = 15;
		// The new header is built with a null third argument, and the single item is wrapped in a
		// one-element list.
		this.primary = new SentryEnvelopeHeader(instance, sentryId, null);
		ArrayList arrayList = new ArrayList(1);
		arrayList.add(item);
		this.secondary = arrayList;
	}

	/**
	 * Both slots stay null; only the type code is set.
	 */
	public j1_2(int type, boolean flag) {
		this.type = type;
	}

	/**
	 * Parameter order is secondary then primary, the reverse of the three-argument constructor.
	 */
	public j1_2(
			Object secondary, Object primary, int type, boolean flag) {
		this.type = type;
		this.secondary = secondary;
		this.primary = primary;
	}

	public j1_2(Context context, int type)
			throws IOException,
					InvalidAlgorithmParameterException,
					KeyStoreException,
					NoSuchAlgorithmException,
					NoSuchProviderException,
					UnrecoverableKeyException,
					CertificateException {
		this.type = type;
		switch (type) {
			case 10:
				// The context must be stored before `getPluginKey()`, because that method reads it
				// from `secondary`.
				this.secondary = context;
				String alias = this.getPluginKey();
				this.primary = alias;
				KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
				// AndroidKeyStore is loaded with a null parameter and no password.
				keyStore.load(null);
				// The key pair is generated only when none exists under the alias, so later runs
				// reuse the existing key.
				if (keyStore.getKey(alias, null) == null) {
					Locale loc = Locale.getDefault();
					try {
						// Key generation runs with an English locale; the previous locale is restored afterwards
						this.setLocale(Locale.ENGLISH);
						Calendar startKey = Calendar.getInstance();
						Calendar endKey = Calendar.getInstance();
						// The certificate is valid for 25 years from now.
						endKey.add(Calendar.YEAR, 25);
						KeyPairGenerator gen =
								KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
						gen.initialize(this.createKeySpec(startKey, endKey));
						gen.generateKeyPair();
					} finally {
						// Runs even when generation throws, so the saved default locale is always
						// put back.
						this.setLocale(loc);
					}
				}
				return;
			default:
				// -1 marks that no telemetry report has been sent yet; `submitMetric` checks for
				// it.
				this.secondary = new AtomicLong(-1L);
				TelemetryOptions options = new TelemetryOptions("mlkit:vision");
				this.primary = new TelemetryClient(context, TelemetryClient.API, options, ApiSettings.DEFAULT);
				return;
		}
	}

	public j1_2(Object secondary) {
		this.type = 5;
		this.secondary = secondary;
		this.primary = new ArrayList();
	}

	public j1_2(String urlStr, HashMap headers) {
		this.type = 14;
		Require.nonNull(urlStr, "url is required");
		try {
			// `URI.create` throws IllegalArgumentException for bad syntax, and `toURL` throws
			// MalformedURLException for schemes URL cannot handle. Only the second is wrapped
			// here.
			this.primary = URI.create(urlStr).toURL();
			this.secondary = headers;
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Failed to compose the Sentry\'s server URL.", e);
		}
	}

	public j1_2(Context context, ILogger logger) {
		this.type = 17;
		Context appContext = context.getApplicationContext();
		// Prefers the application context and falls back to the given context when none is
		// returned.
		this.primary = appContext != null ? appContext : context;
		this.secondary = logger;
	}

	public j1_2(View view, InputMethodManager imm, ChannelCallbacks channel) {
		this.type = 12;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// Extra view setup runs only on API 33 (TIRAMISU) and above.
			InputMethodCompat.configureView(view);
		}
		this.secondary = view;
		this.primary = imm;
		// The channel callbacks are pointed at this object, so they reach the view and input
		// method manager kept here.
		channel.target = this;
	}
	
	public j1_2(DartMessenger messenger, PackageManager pm) {
		// Only the package manager is stored; `secondary` stays null and the channel is reached
		// through the callbacks alone.
		this.type = 26;
		
		ChannelCallbacks callbacks = new ChannelCallbacks(4, this);
		this.primary = pm;
		MethodChannel methodChannel =
				new MethodChannel(
						messenger,
						"flutter/processtext",
						StandardMethodCodec.INSTANCE,
						null);
		methodChannel.setMethodCallHandler(callbacks);
	}
	
	public j1_2(DartMessenger messenger, int type) {
		this.type = type;
		switch (type) {
			// Type 27 binds "flutter/textinput"; every other type binds "flutter/localization".
			// Both use the JSON codec and keep the channel in `primary`.
			case 27:
				{
					ChannelCallbacks callbacks = new ChannelCallbacks(7, this);
					MethodChannel methodChannel =
							new MethodChannel(
									messenger,
									"flutter/textinput",
									JsonMethodCodec.INSTANCE,
									null);
					this.primary = methodChannel;
					methodChannel.setMethodCallHandler(callbacks);
					return;
				}
			default:
				{
					ChannelCallbacks callbacks = new ChannelCallbacks(1, this);
					MethodChannel methodChannel =
							new MethodChannel(
									messenger,
									"flutter/localization",
									JsonMethodCodec.INSTANCE,
									null);
					this.primary = methodChannel;
					methodChannel.setMethodCallHandler(callbacks);
					return;
				}
		}
	}

	public j1_2(SentryEnvelopeHeader header, Collection entryData) {
		this.type = 15;
		Require.nonNull(header, "SentryEnvelopeHeader is required.");
		this.primary = header;
		Require.nonNull(entryData, "SentryEnvelope items are required.");
		this.secondary = entryData;
	}

	public void registerConstructor(PrimitiveConstructor primitiveConstructor)
			throws GeneralSecurityException {
		HashMap constructors = (HashMap) this.primary;

		Class clazz = primitiveConstructor.keyClass;
		PrimitiveIndex key = new PrimitiveIndex(clazz, Primitive.class);
		// Registering the same constructor again is allowed when it is equal both ways; any
		// non-equal one for the same key throws.
		if (constructors.containsKey(key)) {
			PrimitiveConstructor existing =
					(PrimitiveConstructor) constructors.get(key);
			// Equality is checked in both directions, so an `equals` that is not symmetric still
			// triggers the error.
			if (!existing.equals(primitiveConstructor)
					|| !primitiveConstructor.equals(existing)) {
				throw new GeneralSecurityException(
						"Attempt to register non-equal PrimitiveConstructor object for already existing"
								+ " object of type: "
								+ key);
			}
		} else {
			constructors.put(key, primitiveConstructor);
		}
	}

	public void registerWrapper(PrimitiveWrapper wrapper)
			throws GeneralSecurityException {
		HashMap wrappers = (HashMap) this.secondary;

		if (wrapper == null) {
			throw new NullPointerException("wrapper must be non-null");
		}
		Class clazz = wrapper.getInputClass();
		// Wrappers are keyed by input class, with the same two-way equality rule as constructors.
		if (wrappers.containsKey(clazz)) {
			PrimitiveWrapper primitiveWrapper =
					(PrimitiveWrapper) wrappers.get(clazz);
			if (!primitiveWrapper.equals(wrapper) || !wrapper.equals(primitiveWrapper)) {
				throw new GeneralSecurityException(
						"Attempt to register non-equal PrimitiveWrapper object or input class"
								+ " object for already existing object of type"
								+ clazz);
			}
		} else {
			wrappers.put(clazz, wrapper);
		}
	}

	public void setLocale(Locale loc) {
		// Changes the JVM-wide default locale and the locale on the context's resource
		// configuration.
		Locale.setDefault(loc);
		Context context = (Context) this.secondary;
		Configuration config = context.getResources().getConfiguration();
		config.setLocale(loc);
		context.createConfigurationContext(config);
	}

	public Key unwrapKey(byte[] wrappedKey) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
		keyStore.load(null);
		String alias = (String) this.primary;
		Key key = keyStore.getKey(alias, null);
		// A missing key, for example when the type 10 constructor did not run, raises an Exception
		// naming the alias.
		if (key == null) {
			throw new Exception("No key found under alias: " + alias);
		}
		if (!(key instanceof PrivateKey)) {
			throw new Exception("Not an instance of a PrivateKey");
		}
		PrivateKey privateKey = (PrivateKey) key;
		Cipher cipher = this.createRsaCipher();
		AlgorithmParameterSpec spec = this.getParameterSpec();
		cipher.init(Cipher.UNWRAP_MODE, privateKey, spec);
		// The wrapped bytes must hold an AES secret key encrypted with this alias's RSA public
		// key.
		return cipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		ObjectRef ref = new ObjectRef();
		// Each value is passed through a TransformingCollector built from the shared ref, the
		// downstream collector and the suspend function in `secondary`.
		Object coroutineSingleton =
				((io.sentry.internal.debugmeta.c_2) this.primary)
						.collect(
								new TransformingCollector(
										ref,
										collector,
										(SuspendFunction) this.secondary),
								continuation);
		// A suspended upstream returns the suspension marker so the caller can resume later;
		// otherwise the collection finished and Unit is returned.
		if (coroutineSingleton == CoroutineMarkers.COROUTINE_SUSPENDED) {
			return coroutineSingleton;
		}
		return UnitValue.INSTANCE;
	}
	
	public synchronized void submitMetric(int statusCode, long startTimeMillis, long endTimeMillis) {
		// Holds the elapsed-realtime time of the last report, or -1 when none has been sent.
		AtomicLong atomicLong = (AtomicLong) this.secondary;
		long time = SystemClock.elapsedRealtime();

		// Sends at most one report every 30 minutes
		if (atomicLong.get() == -1 || time - atomicLong.get() > TimeUnit.MINUTES.toMillis(30)) {
			TelemetryData data =
					new TelemetryData(
							0,
							Arrays.asList(
									new MethodInvocation(24335, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, -1)));
			TaskImpl task = ((TelemetryClient) this.primary).log(data);
			// The check time goes to the success listener; the stored value is not changed here,
			// so until it is, each call passes the check again.
			MetricSuccessListener successListener = new MetricSuccessListener(this, time);
			task.addOnSuccessListener(TaskExecutors.DEFAULT, successListener);
		}
	}
}
