/*
 * Resolves type parameters for one declaration. At construction, the owner's type parameters are
 * put in a map to Integer indexes. Descriptors for them come from a cached function built with a
 * TypeParameterDescriptorLoader over this resolver. Any parameter for which the cache yields null
 * is handed to the context's own TypeParameterLookup. Each descriptor carries its index shifted by
 * typeParameterIndexOffset, plus a context that routes further lookups back to this resolver.
 */
package com.ralvovio;

import java.util.Map;

public final class ScopedTypeParameterResolver implements TypeParameterLookup {
   private final ResolverContext context;
   private final AnnotatedDeclaration containingDeclaration;
   private final int typeParameterIndexOffset;
   private final Map typeParameterIndices;
   private final CachedFunction resolvedCache;

   public ScopedTypeParameterResolver(ResolverContext context, AnnotatedDeclaration containingDeclaration, TypeParameterOwner typeParameterOwner, int typeParameterIndexOffset) {
      this.context = context;
      this.containingDeclaration = containingDeclaration;
      this.typeParameterIndexOffset = typeParameterIndexOffset;
      this.typeParameterIndices = CollectionHelpers.toIndexMap(typeParameterOwner.getTypeParameters());
      this.resolvedCache = context.getStorage().createCachedFunction(new TypeParameterDescriptorLoader(this));
   }

   // Builds a descriptor for a type parameter declared by the owner; returns null for any other one.
   static final ResolvedTypeParameter createTypeParameterDescriptor(ScopedTypeParameterResolver resolver, TypeParameterElement typeParameter) {
      Integer storedIndex = (Integer)resolver.typeParameterIndices.get(typeParameter);
      ResolvedTypeParameter descriptor;
      if (storedIndex != null) {
         int index = storedIndex.intValue();
         // With an offset of 2 and a stored index of 1, the descriptor gets index 3. The context
         // is wrapped so lookups made from the descriptor reach this resolver, with the
         // declaration's annotations attached.
         descriptor = new ResolvedTypeParameter(ResolverContexts.withAnnotations(ResolverContexts.withTypeParameterLookup(resolver.context, resolver), resolver.containingDeclaration.getAnnotations()), typeParameter, resolver.typeParameterIndexOffset + index, resolver.containingDeclaration);
      } else {
         descriptor = null;
      }

      return descriptor;
   }

   @Override
   public TypeParameterInfo resolveTypeParameter(TypeParameterElement typeParameter) {
      Object resolved = (ResolvedTypeParameter)this.resolvedCache.invoke(typeParameter);
      if (resolved == null) {
         resolved = this.context.getTypeParameterLookup().resolveTypeParameter(typeParameter);
      }

      return (TypeParameterInfo)resolved;
   }
}
