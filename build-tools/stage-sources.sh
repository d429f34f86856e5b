#!/usr/bin/env bash
# Stages the first-commit sources that build: src/main/java less the files listed in
# build-tools/not-built.txt (one path a line, relative to the project; '#' starts a comment).
# Usage: stage-sources.sh <basedir>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$BASE/target/src-built
LIST=$BASE/build-tools/not-built.txt
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's#^src/main/java/##' "$LIST") \
  | while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln "$f" "$OUT/$f" 2>/dev/null || cp "$f" "$OUT/$f"; done
echo "stage-sources: $(find "$OUT" -type f | wc -l) files built, $(sed -e 's/#.*//' -e '/^[[:space:]]*$/d' "$LIST" | wc -l) not built yet"
