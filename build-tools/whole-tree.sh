#!/usr/bin/env bash
# Whole-tree mode: compiles EVERY file of src/main/java (built or not, see not-built.txt) with stubs/
# and the generated R classes, and prints the compiler errors counted by file (most first).
# Needs a normal build first (mvn -DskipTests compile): it reuses target/classes and target/generated-sources.
# Usage: build-tools/whole-tree.sh [-v]   (-v also prints every error; the full log is target/whole-tree/errors.log)
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); cd "$BASE"
W=target/whole-tree; rm -rf "$W"; mkdir -p "$W/kt" "$W/java"
[ -d target/generated-sources/aapt ] || { echo "run 'mvn -DskipTests compile' first" >&2; exit 1; }
KV=$(sed -n 's#.*<kotlin.version>\(.*\)</kotlin.version>.*#\1#p' pom.xml)
mvn -B -q dependency:build-classpath -Dmdep.outputFile="$W/cp-compile.txt" -DincludeScope=compile -DexcludeTypes=aar >/dev/null
cat > "$W/kc-pom.xml" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>kc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>$KV</version></dependency></dependencies></project>
POM
mvn -B -q -f "$W/kc-pom.xml" dependency:build-classpath -Dmdep.outputFile="$BASE/$W/kc.txt" >/dev/null
CP="$(cat target/aars/android-all.classpath):$(cat "$W/cp-compile.txt"):$BASE/target/classes"
# the files that not-built.txt keeps out for good ("stays out") are left out here too
cp -r src/main/java "$W/src"
sed -n 's/^\([^#[:space:]]*\).*stays out.*/\1/p' build-tools/not-built.txt | sed 's#^src/main/java/##' | (cd "$W/src" && xargs -r rm -f)
SRC=("$BASE/$W/src" "$BASE/stubs" "$BASE/target/generated-sources/aapt")
[ -d stubs ] || SRC=("$BASE/$W/src" "$BASE/target/generated-sources/aapt")
echo "whole-tree: kotlinc ..." >&2
java -Xmx3g -cp "$(cat "$W/kc.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect \
  -jvm-target 17 -Xnullability-annotations=@android.annotation:ignore -cp "$CP" -d "$W/kt" "${SRC[@]}" > "$W/kotlin.log" 2>&1 || true
echo "whole-tree: javac ..." >&2
find "${SRC[@]}" -name '*.java' > "$W/java-files.txt"
javac -J-Xmx3g -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 1000000 -d "$W/java" -cp "$CP:$BASE/$W/kt" @"$W/java-files.txt" > "$W/javac.log" 2>&1 || true
sed -i "s#$BASE/$W/src/#$BASE/src/main/java/#g" "$W/kotlin.log" "$W/javac.log"
{ sed -n 's#^\([^ :]*\.kt\):[0-9]*:[0-9]*: error:.*#\1#p' "$W/kotlin.log"; sed -n 's#^\(/[^:]*\.java\):[0-9]*: error:.*#\1#p' "$W/javac.log"; } \
  | sed "s#^$BASE/##" > "$W/errors-by-line.txt"
cat "$W/kotlin.log" "$W/javac.log" > "$W/errors.log"
[ "${1:-}" = -v ] && grep -E ': error:' "$W/errors.log"
sort "$W/errors-by-line.txt" | uniq -c | sort -rn > "$W/errors-by-file.txt"
NB=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build-tools/not-built.txt | sort)
awk '{print $2}' "$W/errors-by-file.txt" | sort > "$W/files-with-errors.txt"
cat "$W/errors-by-file.txt"
echo "whole-tree: $(wc -l < "$W/errors-by-line.txt") errors in $(wc -l < "$W/errors-by-file.txt") files;" \
  "$(comm -23 <(echo "$NB") "$W/files-with-errors.txt" | grep -c . || true) not-built files show no error of their own"
# --reasons: rewrite not-built.txt, each file with its reason: 'cycle' (shared/inventory/cluster.txt)
# or 'needs' and the first name that does not resolve in it
if [ "${1:-}" = --reasons ]; then
  awk '/: error:/ { f=$0; sub(/:[0-9].*/, "", f); sub("^'"$BASE"'/", "", f)
         if (f in first) next; m=$0; sub(/.*error: /, "", m); pending=f; first[f]=m
         if (m ~ /^unresolved reference/) { n=m; sub(/^unresolved reference .|.\.$/, "", n); sub(/.\.?$/, "", n); first[f]="needs " n; pending="" }
         else if (m ~ /^package .* does not exist/) { n=m; sub(/^package /, "", n); sub(/ does not exist/, "", n); first[f]="needs " n; pending="" }
         else first[f]="error: " m; next }
       pending != "" && /symbol:/ { n=$0; sub(/.*symbol: *[a-z]* */, "", n); first[pending]="needs " n; pending=""; next }
       END { for (f in first) print f "\t" first[f] }' "$W/kotlin.log" "$W/javac.log" > "$W/reasons.txt"
  CL=../shared/inventory/cluster.txt
  { sed -n '1,/^[^#]/{/^#/p}' build-tools/not-built.txt
    echo "$NB" | while read -r f; do
      r=$(grep -F "$f  # " build-tools/not-built.txt | head -1 | sed 's/.*  # //')
      if [ -n "$r" ] && ! echo "$r" | grep -qE '^(cycle|needs |depends |error: )'; then :   # a reason written by hand stays
      elif grep -qxF "$f" "$CL" 2>/dev/null; then r=cycle; else r=$(awk -F'\t' -v f="$f" '$1==f {print $2}' "$W/reasons.txt"); fi
      echo "$f  # ${r:-depends on other files not built yet}"
    done; } > "$W/not-built.new" && mv "$W/not-built.new" build-tools/not-built.txt
fi
