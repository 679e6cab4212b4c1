/*
 * Tests for resolving class identifiers: a class resolver that asks factories first, then reads
 * class data and places each class in a package fragment that accepts it, caching results and
 * nested classes; a scoped resolver that numbers its own type parameters from a base index; and a
 * reflected wrapper that names a Java class. The fields record every id the data lookup is asked
 * for and hold the class data it returns, keyed by header text.
 */
package com.ralvovio;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ResolutionTest {
    /**
     * Every id passed to the data lookup, so cache hits can be shown to skip it.
     */
    private final List<ClassIdentifier> asked = new ArrayList<>();
    private final Map<String, ClassData> data = new java.util.HashMap<>();

    /**
     * Class data whose record lists the given nested class names, with empty stubs for the other
     * parts.
     */
    private ClassData data(String... nested) {
        return new ClassData(new NameTable() { }, new ClassRecord(Arrays.asList("t"), Collections.emptyList(),
                Arrays.asList(nested)), new VersionInfo() { }, new SourceInfo() { });
    }

    /**
     * Wires one factory, the recording lookup into data, and the fragments in the order given.
     */
    private ClassResolver resolver(ClassFactory factory, PackageFragment... fragments) {
        return new ClassResolver(new ResolverComponents(new ResolverStorage(), Arrays.asList(factory), id -> {
            asked.add(id);
            return data.get(id.toClassHeader().toString());
        }, Arrays.asList(fragments)));
    }

    @Test
    public void classResolverPlacesClassesAndCachesThem() {
        ClassSymbol made = new ClassSymbol() { };
        ClassIdentifier madeId = ClassIdentifier.FACTORY.create("a.Made");
        PackageFragment filtered = new FilteredPackageFragment("a", new HashSet<>(Arrays.asList("Other")));
        PackageFragment open = new PackageFragment("a");
        PackageFragment holding = new FilteredPackageFragment("b", new HashSet<>(Arrays.asList("Top")));
        // a.Top skips z and filtered, which allows only Other, and lands in open; b.Top lands in
        // holding, and c.Top, with no fragment for package c, resolves to null.
        ClassResolver resolver = resolver(id -> id.equals(madeId) ? made : null, new PackageFragment("z"), filtered, open, holding);
        data.put("a.Top", data("Inner"));
        data.put("b.Top", data());
        data.put("a.Top.Inner", data());
        data.put("a.Top.Missing", data());
        data.put("c.Top", data());
        data.put("kotlin.Any", data());

        // A factory result comes back as is; kotlin.Any resolves to null although data exists for
        // it, and the companion lists it as the one excluded class.
        assertSame(made, resolver.resolveWithCache(madeId, null));
        assertNull(resolver.resolveWithCache(ClassIdentifier.FACTORY.create("kotlin.Any"), null));
        LoadedClass top = (LoadedClass) resolver.resolveWithCache(ClassIdentifier.FACTORY.create("a.Top"), null);
        assertSame(open, top.getContext().getPackageFragment());
        LoadedClass inB = (LoadedClass) resolver.resolveWithCache(ClassIdentifier.FACTORY.create("b.Top"), null);
        assertSame(holding, inB.getContext().getPackageFragment());
        assertNull(resolver.resolveWithCache(ClassIdentifier.FACTORY.create("c.Top"), null));
        assertNull(resolver.resolveWithCache(ClassIdentifier.FACTORY.create("a.Unknown"), null));

        // Nested ids resolve through their outer class and share its context; Missing, absent from
        // the outer record, gives null despite having data, and so does an unknown outer.
        LoadedClass inner = (LoadedClass) resolver.resolveWithCache(ClassIdFactory.fromName("a.Top$Inner"), null);
        assertSame(top.getContext(), inner.getContext());
        assertNull(resolver.resolveWithCache(ClassIdFactory.fromName("a.Top$Missing"), null));
        assertNull(resolver.resolveWithCache(ClassIdFactory.fromName("a.Unknown$Inner"), null));

        // Repeat lookups, even with fresh data passed in, return the cached instances and ask the
        // lookup nothing new.
        int asks = asked.size();
        assertSame(top, resolver.resolveWithCache(ClassIdentifier.FACTORY.create("a.Top"), data()));
        assertSame(inner, ClassResolver.resolveWithCache(resolver, ClassIdFactory.fromName("a.Top$Inner"), data(), 2, null));
        assertEquals(asks, asked.size());
        assertEquals(Collections.singleton(ClassIdentifier.FACTORY.create("kotlin.Any")), ClassResolver.Companion.getExcludedClasses());
    }

    @Test
    public void scopedResolverIndexesItsOwnParameters() {
        TypeParameterElement t = new TypeParameterElement() { }, u = new TypeParameterElement() { };
        TypeParameterElement outer = new TypeParameterElement() { };
        TypeParameterInfo outerInfo = new TypeParameterInfo() { };
        // The context answers only for outer, a parameter this resolver does not own.
        ResolverContext context = new ResolverContext(new ResolverStorage(), p -> p == outer ? outerInfo : null, Collections.emptyList());
        Collection annotations = Arrays.asList("Deprecated");
        AnnotatedDeclaration owner = () -> annotations;
        // Own parameters t and u are numbered from base 2, so u, second in the list, gets index 3
        // and t gets 2.
        ScopedTypeParameterResolver resolver = new ScopedTypeParameterResolver(context, owner, () -> Arrays.asList(t, u), 2);
        ResolvedTypeParameter resolvedU = (ResolvedTypeParameter) resolver.resolveTypeParameter(u);
        assertEquals(3, resolvedU.getIndex());
        assertSame(u, resolvedU.getElement());
        assertSame(owner, resolvedU.getContainer());
        // The resolved parameter's context uses this resolver for further lookups and carries the
        // owner's annotations.
        assertSame(resolver, resolvedU.getContext().getTypeParameterLookup());
        assertSame(annotations, resolvedU.getContext().getAnnotations());
        assertEquals(2, ((ResolvedTypeParameter) resolver.resolveTypeParameter(t)).getIndex());
        // A second resolve returns the same object, and a parameter not in the list is answered by
        // the context.
        assertSame(resolvedU, resolver.resolveTypeParameter(u));
        assertSame(outerInfo, resolver.resolveTypeParameter(outer));
    }

    @Test
    public void reflectedClassNamesItsClass() {
        // Nested classes are named with dots, and void has no class id.
        assertEquals("java.lang.String", new ReflectedClass(String.class).getClassId().toString());
        assertEquals("java.util.Map.Entry", new ReflectedClass(Map.Entry.class).getClassId().toString());
        assertNull(new ReflectedClass(void.class).getClassId());
        assertTrue(new ReflectedClass(String.class).getAnnotations().isEmpty());
    }
}
