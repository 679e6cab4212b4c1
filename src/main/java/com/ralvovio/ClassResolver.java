/*
 * Turns class identifiers into class symbols and memoizes each result in a function built from the
 * storage of the supplied components. A lookup wraps the id and optional preloaded class data in a
 * CacheKey and passes it to that function. The resolving path tries the registered factories
 * first, then loads class data and builds a LoadedClass. Top-level classes get a new context from
 * a matching package fragment. Nested classes first resolve their outer class through the same
 * cache, then reuse that class's context.
 */
package com.ralvovio;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClassResolver {

	public static final Companion Companion = new Companion(null);

	/**
	 * Cache key pairing a class id with optional preloaded data; a null holder means the data must
	 * be looked up.
	 */
	static final class CacheKey {
		private final ClassIdentifier classId;
		private final ClassData holder;

		public CacheKey(ClassIdentifier classId, ClassData holder) {
			this.classId = classId;
			this.holder = holder;
		}

		public final ClassData getHolder() {
			return this.holder;
		}

		public final ClassIdentifier getClassId() {
			return this.classId;
		}

		// only the class id takes part in cache lookups
		@Override
		public boolean equals(Object obj) {
			return (obj instanceof CacheKey) &&
					Equality.areEqual(this.classId, ((CacheKey) obj).classId);
		}

		/**
		 * Hashes only the class id to match equals, so keys that differ only in holder land on the
		 * same cache entry.
		 */
		@Override
		public int hashCode() {
			return this.classId.hashCode();
		}
	}

	/**
	 * Exposes the excluded set through an instance reached from the static Companion field.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final Set getExcludedClasses() {
			return ClassResolver.getExcludedClasses();
		}
	}

	/**
	 * One-element set built from a built-in name; resolveInternal returns null for it unless a
	 * factory produced a class first.
	 */
	private static final Set excludedClasses = SetsKt.setOf(ClassIdentifier.FACTORY.create(BuiltinNames.Members.baseName.toQualified()));
	private final ResolverComponents components;
	private final Function1 resolveCache;

	public ClassResolver(ResolverComponents components) {
		this.components = components;
		// Memoized loader keyed by CacheKey; resolveWithCache reads every result through it.
		this.resolveCache = components.getStorage().createMemoizedFunction(new ResolveCacheLoader(this));
	}

	public static final Set getExcludedClasses() {
		return excludedClasses;
	}

	static final ClassSymbol resolveFor(ClassResolver classResolver, CacheKey cacheKey) {
		return classResolver.resolveInternal(cacheKey);
	}

	private final ClassSymbol resolveInternal(CacheKey cacheKey) {
		ClassIdentifier classId = cacheKey.getClassId();
		// Factories win over everything below, including the exclusion check and any holder
		// carried by the key.
		for (ClassFactory factory : this.components.getFactories()) {
			ClassSymbol created = factory.createClass(classId);
			if (created != null) {
				return created;
			}
		}
		if (excludedClasses.contains(classId)) {
			return null;
		}
		ClassData holder = cacheKey.getHolder();
		// Without preloaded data the data finder is asked; no data means the class cannot be
		// resolved.
		if (holder == null) {
			holder = this.components.getDataFinder().findClassData(classId);
			if (holder == null) {
				return null;
			}
		}
		NameTable nameTable = holder.getNameTable();
		ClassRecord record = holder.getRecord();
		VersionInfo abi = holder.getVersion();
		SourceInfo sourceElement = holder.getSource();
		ClassIdentifier outerClassId = classId.getOuterClass();
		ClassContext context;
		if (outerClassId == null) {
			// A filtered fragment is accepted only if it reports the short name, so the loop stops
			// at the first plain fragment or matching filtered one; exhausting the iterator leaves
			// next null.
			Iterator it = PackageUtils.findPackages(this.components.getPackageProvider(), classId.getPackageName()).iterator();
			Object next;
			// first fragment that is not filtered, or a filtered one that contains the class
			while (true) {
				if (!it.hasNext()) {
					next = null;
					break;
				}
				next = it.next();
				PackageFragment fragment = (PackageFragment) next;
				if (!(fragment instanceof FilteredPackageFragment) || ((FilteredPackageFragment) fragment).containsClass(classId.getShortName())) {
					break;
				}
			}
			PackageFragment found = (PackageFragment) next;
			if (found == null) {
				return null;
			}
			context = this.components.createContext(found, nameTable, new PrimaryTable(record.getPrimaryTable()), SecondaryTable.FACTORY.create(record.getSecondaryTable()), abi, null);
		} else {
			// Mask 2 drops the holder, so the outer class is resolved from its id alone, and the
			// cache is reused when several nested classes share one outer class.
			ClassSymbol outer = resolveWithCache(this, outerClassId, null, 2, null);
			LoadedClass outerClass;
			if (outer instanceof LoadedClass) {
				outerClass = (LoadedClass) outer;
			} else {
				outerClass = null;
			}
			if (outerClass == null) {
				return null;
			}
			// An outer class that resolves but does not declare this short name yields null rather
			// than a symbol with a borrowed context.
			if (!outerClass.hasNestedClass(classId.getShortName())) {
				return null;
			}
			context = outerClass.getContext();
		}
		return new LoadedClass(context, record, nameTable, abi, sourceElement);
	}

	public static ClassSymbol resolveWithCache(ClassResolver classResolver, ClassIdentifier classId, ClassData holder, int mask, Object unused) {
		// Bit 2 marks holder as omitted, so null is used in its place. The last argument is ignored.
		if ((mask & 2) != 0) {
			holder = null;
		}
		return classResolver.resolveWithCache(classId, holder);
	}

	public final ClassSymbol resolveWithCache(ClassIdentifier classId, ClassData holder) {
		return (ClassSymbol) this.resolveCache.invoke(new CacheKey(classId, holder));
	}
}
